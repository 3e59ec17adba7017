// Stand-in for Minecraft's EntityPlayerSP, the client's own player.
package net.minecraft.client.entity;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {

    public final NetHandlerPlayClient field_71174_a = new NetHandlerPlayClient();

    public EntityPlayerSP(World world) {
        super(world);
    }
}
