/*
 * Contract for a four-slot armor inventory whose indices 0 to 3 stand for head, chest, legs and
 * feet, plus a dirty flag that implementations set and callers clear.
 */
package com.calmero.secondaryarmor.capability;

import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public interface ISecondaryArmor extends IItemHandlerModifiable {

    int SLOT_COUNT = 4;

    int SLOT_HEAD = 0;
    int SLOT_CHEST = 1;
    int SLOT_LEGS = 2;
    int SLOT_FEET = 3;

    ItemStack getArmor(int slot);

    void setArmor(int slot, ItemStack stack);

    boolean isDirty();

    void clearDirty();
}
