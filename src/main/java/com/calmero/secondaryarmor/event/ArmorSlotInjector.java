package com.calmero.secondaryarmor.event;

import com.calmero.secondaryarmor.capability.CapabilityHandler;
import com.calmero.secondaryarmor.capability.ISecondaryArmor;
import com.calmero.secondaryarmor.gui.SlotSecondaryArmor;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Adds the secondary armor slots to each player's inventory container
 * when the player joins a world.
 */
public class ArmorSlotInjector {

    /** Pixel size of one slot in the Minecraft GUI */
    public static final int SLOT_SIZE       = 18;

    /** X pixel of the secondary armor column, left of the inventory. */
    public static final int SECONDARY_COLUMN_X = -22;
    /**
     * The four slots sit at y = 8, 26, 44 and 62, one SLOT_SIZE apart.
     */
    public static final int ARMOR_ROW_Y = 8;                     // y of first armor slot

    /**
     * Tracks which container instances we've already injected slots into so we
     * don't add them twice (EntityJoinWorldEvent can fire on dimension change too). In single
     * player the client and server threads both fire it, so the set is synchronized.
     */
    private static final Set<Container> injectedContainers =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (!(event.getEntity() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntity();

        Container container = player.field_71069_bz;
        // Weak keys let a container that is no longer referenced drop out of the set, so tracking
        // never keeps it alive.
        if (container == null || injectedContainers.contains(container)) return;

        ISecondaryArmor secondaryArmor = CapabilityHandler.getSecondaryArmor(player);
        if (secondaryArmor == null) return;

        // X = -22 places the column outside the left edge of the inventory.
        for (int i = 0; i < ISecondaryArmor.SLOT_COUNT; i++) {
            SlotSecondaryArmor slot = new SlotSecondaryArmor(
                    secondaryArmor,
                    i,
                    SECONDARY_COLUMN_X,
                    ARMOR_ROW_Y + i * SLOT_SIZE
            );
            // The slot number is taken before adding, so it equals the slot's index in the list.
            slot.field_75222_d = container.field_75151_b.size();
            container.field_75151_b.add(slot);
            // One entry per added slot keeps this list the same length as the slot list.
            container.field_75153_a.add(ItemStack.field_190927_a);
        }

        // Marked only after all four slots are in, so a return above never leaves the container
        // recorded without slots.
        injectedContainers.add(container);
    }
}
