// Stand-in for Minecraft's AbstractClientPlayer.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class AbstractClientPlayer extends EntityPlayer {

    /**
     * Takes only a world here, while Minecraft's AbstractClientPlayer constructor also takes a
     * GameProfile.
     */
    public AbstractClientPlayer(World world) {
        super(world);
    }
}
