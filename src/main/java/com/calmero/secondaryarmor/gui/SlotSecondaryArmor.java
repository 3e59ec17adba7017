package com.calmero.secondaryarmor.gui;

import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class SlotSecondaryArmor extends SlotItemHandler {

    public SlotSecondaryArmor(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(itemHandler, index, xPosition, yPosition);
    }

    /**
     * We override the inherited method here to restrict stack size to 1, as purely
     * armor is being stored.
     */
    @Override
    public int func_75219_a() {
        // Caps these slots at one item per stack, regardless of the item's own limit.
        return 1;
    }
}
