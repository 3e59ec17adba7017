// Stand-in for Minecraft's CPacketEntityAction, with its action readable.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

public class CPacketEntityAction implements Packet {

    /**
     * Minecraft has more actions than this one.
     */
    public enum Action { START_FALL_FLYING }

    private final Entity entity;
    private final Action action;

    public CPacketEntityAction(Entity entity, Action action) {
        this.entity = entity;
        this.action = action;
    }

    public Action getAction() {
        return action;
    }
}
