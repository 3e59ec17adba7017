/*
 * A four-slot stack handler that accepts only armor matching each slot's body part and records any
 * content change in a dirty flag; getArmor and setArmor route straight to the inherited handler
 * methods.
 */
package com.calmero.secondaryarmor.capability;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Default implementation of {@link ISecondaryArmor}, built on Forge's {@link
 * ItemStackHandler} so stacks can be serialized to NBT.
 */
public class SecondaryArmor extends ItemStackHandler implements ISecondaryArmor {

    /**
     * Starts true so a new instance counts as changed until clearDirty is first called.
     */
    private boolean dirty = true;

    public SecondaryArmor() {
        super(SLOT_COUNT);
    }

    @Override
    protected void onContentsChanged(int slot) {
        dirty = true;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        if (stack.func_190926_b()) {
            return true;
        }
        if (!(stack.func_77973_b() instanceof ItemArmor)) {
            return false;
        }
        ItemArmor armor = (ItemArmor) stack.func_77973_b();
        EntityEquipmentSlot required = slotToEquipmentSlot(slot);
        // Example: an ItemArmor whose slot is CHEST, offered to slot 2, is rejected because slot 2
        // maps to LEGS.
        return armor.field_77881_a == required;
    }

    public static EntityEquipmentSlot slotToEquipmentSlot(int slot) {
        switch (slot) {
            case SLOT_HEAD:  return EntityEquipmentSlot.HEAD;
            case SLOT_CHEST: return EntityEquipmentSlot.CHEST;
            case SLOT_LEGS:  return EntityEquipmentSlot.LEGS;
            // Any index other than 0 to 2, including an out-of-range one, maps to FEET.
            default:         return EntityEquipmentSlot.FEET;
        }
    }

    @Override
    public ItemStack getArmor(int slot) {
        return getStackInSlot(slot);
    }

    @Override
    public void setArmor(int slot, ItemStack stack) {
        setStackInSlot(slot, stack);
    }

    @Override
    public boolean isDirty() {
        return dirty;
    }

    @Override
    public void clearDirty() {
        dirty = false;
    }
}
