// Stand-in for Minecraft's ItemElytra.
package net.minecraft.item;

public class ItemElytra extends Item {

    public ItemElytra() {
        super("minecraft:elytra", 432);
    }

    /** Usable while its damage is below its most damage less one. */
    public static boolean func_185069_d(ItemStack stack) {
        return stack.getItemDamage() < stack.func_77973_b().getMaxDamage() - 1;
    }
}
