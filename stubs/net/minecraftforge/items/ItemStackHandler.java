// Stand-in for Forge's ItemStackHandler: a fixed number of slots, saved to NBT with their indices.
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.INBTSerializable;

public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<NBTTagCompound> {

    protected ItemStack[] stacks;

    public ItemStackHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.field_190927_a);
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        // A bad slot index throws ArrayIndexOutOfBoundsException, not Forge's own range error.
        stacks[slot] = stack;
        onContentsChanged(slot);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    protected void onContentsChanged(int slot) {}

    @Override
    public NBTTagCompound serializeNBT() {
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < stacks.length; i++) {
            if (!stacks[i].func_190926_b()) {
                NBTTagCompound item = new NBTTagCompound();
                item.setInteger("Slot", i);
                items.appendTag(stacks[i].func_77955_b(item));
            }
        }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.setTag("Items", items);
        nbt.setInteger("Size", stacks.length);
        return nbt;
    }

    @Override
    public void deserializeNBT(NBTTagCompound nbt) {
        stacks = new ItemStack[nbt.func_150297_b("Size", 3) ? nbt.getInteger("Size") : stacks.length];
        Arrays.fill(stacks, ItemStack.field_190927_a);
        NBTTagList items = nbt.getTagList("Items", 10);
        for (int i = 0; i < items.tagCount(); i++) {
            NBTTagCompound item = items.getCompoundTagAt(i);
            // A Slot out of range throws here, where Forge skips the entry and then calls onLoad.
            stacks[item.getInteger("Slot")] = new ItemStack(item);
        }
    }
}
