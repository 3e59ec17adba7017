// Stand-in for Minecraft's EntityPlayer, with its inventory container.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {

    public Container field_71069_bz = new Container();

    public EntityPlayer(World world) {
        super(world);
    }
}
