// Stand-in for Minecraft's World: which side it is on, its total time, and entities joining it.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World {

    public final boolean field_72995_K;
    private long totalTime;

    public World(boolean remote) {
        this.field_72995_K = remote;
    }

    public long func_82737_E() {
        return totalTime;
    }

    public void setTotalWorldTime(long time) {
        totalTime = time;
    }

    public boolean spawnEntity(Entity entity) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity));
        return true;
    }
}
