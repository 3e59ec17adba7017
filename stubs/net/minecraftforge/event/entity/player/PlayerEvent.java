// Stand-in for Forge's PlayerEvent and its Clone event.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerEvent extends Event {

    private final EntityPlayer entityPlayer;

    public PlayerEvent(EntityPlayer player) {
        this.entityPlayer = player;
    }

    public EntityPlayer getEntityPlayer() {
        return entityPlayer;
    }

    public static class Clone extends PlayerEvent {
        private final EntityPlayer original;

        /**
         * Forge's also takes whether the clone follows a death.
         */
        public Clone(EntityPlayer newPlayer, EntityPlayer oldPlayer) {
            super(newPlayer);
            this.original = oldPlayer;
        }

        public EntityPlayer getOriginal() {
            return original;
        }
    }
}
