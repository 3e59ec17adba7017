// Stand-in for Minecraft's Container: its slots and the stacks last sent for them.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
}
