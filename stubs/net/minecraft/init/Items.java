// Stand-in for Minecraft's Items: the vanilla items the host uses.
package net.minecraft.init;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemElytra;

/**
 * Builds its items directly; Minecraft fetches each from the item registry.
 */
public class Items {
    public static final Item DIAMOND_HELMET = new ItemArmor("minecraft:diamond_helmet", ItemArmor.ArmorMaterial.DIAMOND, EntityEquipmentSlot.HEAD);
    public static final Item DIAMOND_CHESTPLATE = new ItemArmor("minecraft:diamond_chestplate", ItemArmor.ArmorMaterial.DIAMOND, EntityEquipmentSlot.CHEST);
    public static final Item DIAMOND_LEGGINGS = new ItemArmor("minecraft:diamond_leggings", ItemArmor.ArmorMaterial.DIAMOND, EntityEquipmentSlot.LEGS);
    public static final Item DIAMOND_BOOTS = new ItemArmor("minecraft:diamond_boots", ItemArmor.ArmorMaterial.DIAMOND, EntityEquipmentSlot.FEET);
    public static final ItemArmor LEATHER_CHESTPLATE = new ItemArmor("minecraft:leather_chestplate", ItemArmor.ArmorMaterial.LEATHER, EntityEquipmentSlot.CHEST);
    public static final Item ELYTRA = new ItemElytra();
    public static final Item STICK = new Item("minecraft:stick", 0);
}
