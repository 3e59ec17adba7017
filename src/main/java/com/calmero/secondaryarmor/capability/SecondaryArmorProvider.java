/*
 * Attached to each player, it owns one SecondaryArmor for the entity's lifetime, hands it out only
 * for the secondary-armor capability, and saves and restores its slots through the inherited
 * item-handler NBT methods.
 */
package com.calmero.secondaryarmor.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.items.ItemStackHandler;

/**
 * Exposes {@link SecondaryArmor} as a capability and persists it to/from entity NBT.
 * The facing is ignored.
 */
public class SecondaryArmorProvider implements ICapabilitySerializable<NBTBase> {

    private final ISecondaryArmor instance = new SecondaryArmor();

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == CapabilityHandler.SECONDARY_ARMOR_CAPABILITY;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        if (capability == CapabilityHandler.SECONDARY_ARMOR_CAPABILITY) {
            // cast only changes the static type; the same instance comes back on every call, so
            // all callers share one slot store.
            return CapabilityHandler.SECONDARY_ARMOR_CAPABILITY.cast(instance);
        }
        return null;
    }

    @Override
    public NBTBase serializeNBT() {
        if (instance instanceof ItemStackHandler) {
            return ((ItemStackHandler) instance).serializeNBT();
        }
        // Falls back to an empty compound so the result is never null.
        return new NBTTagCompound();
    }

    @Override
    public void deserializeNBT(NBTBase nbt) {
        // A tag that is not a compound is ignored, leaving the slots as they were.
        if (instance instanceof ItemStackHandler && nbt instanceof NBTTagCompound) {
            ((ItemStackHandler) instance).deserializeNBT((NBTTagCompound) nbt);
        }
    }
}
