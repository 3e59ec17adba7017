/*
 * Forge's default read and write hooks for the capability, passed in at register(); both delegate
 * to SecondaryArmor's own NBT methods and do nothing useful for other implementations.
 */
package com.calmero.secondaryarmor.capability;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;

/**
 * Storage strategy passed to Forge when registering the capability; delegates to
 * {@link SecondaryArmor}'s own NBT serialization.
 */
public class SecondaryArmorStorage implements Capability.IStorage<ISecondaryArmor> {

    @Override
    public NBTBase writeNBT(Capability<ISecondaryArmor> capability, ISecondaryArmor instance, EnumFacing side) {
        if (instance instanceof SecondaryArmor) {
            return ((SecondaryArmor) instance).serializeNBT();
        }
        // Implementations other than SecondaryArmor yield null here.
        return null;
    }

    @Override
    public void readNBT(Capability<ISecondaryArmor> capability, ISecondaryArmor instance, EnumFacing side, NBTBase nbt) {
        // Input that is not a compound tag leaves the instance unchanged.
        if (instance instanceof SecondaryArmor && nbt instanceof NBTTagCompound) {
            ((SecondaryArmor) instance).deserializeNBT((NBTTagCompound) nbt);
        }
    }
}
