// Stand-in for Minecraft's EnchantmentHelper: the protection given by the Protection enchantment.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;

public class EnchantmentHelper {

    /** Protection's enchantment id. */
    public static final int PROTECTION = 0;

    /** The sum of the Protection levels on the stacks; 0 for a source that can harm creative players. */
    public static int func_77508_a(Iterable<ItemStack> stacks, DamageSource source) {
        if (source.func_151517_h()) {
            return 0;
        }
        int total = 0;
        for (ItemStack stack : stacks) {
            if (stack.func_190926_b() || stack.getTagCompound() == null) {
                continue;
            }
            NBTTagList enchantments = stack.getTagCompound().getTagList("ench", 10);
            for (int i = 0; i < enchantments.tagCount(); i++) {
                NBTTagCompound enchantment = enchantments.getCompoundTagAt(i);
                if (enchantment.getInteger("id") == PROTECTION) {
                    total += enchantment.getInteger("lvl");
                }
            }
        }
        return total;
    }
}
