// Stand-in for Minecraft's ItemArmor, with vanilla leather and diamond; as in the game, its texture hook stays Item's null.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.nbt.NBTTagCompound;

public class ItemArmor extends Item {

    public enum ArmorMaterial {
        LEATHER("leather", 5, new int[] {1, 2, 3, 1}, 0.0F),
        DIAMOND("diamond", 33, new int[] {3, 6, 8, 3}, 2.0F);

        final String name;
        final int durability;
        /** Feet, legs, chest, head. */
        final int[] reductionAmounts;
        final float toughness;

        ArmorMaterial(String name, int durability, int[] reductionAmounts, float toughness) {
            this.name = name;
            this.durability = durability;
            this.reductionAmounts = reductionAmounts;
            this.toughness = toughness;
        }

        public String func_179242_c() {
            return name;
        }
    }

    /** Feet, legs, chest, head. */
    private static final int[] MAX_DAMAGE_ARRAY = {13, 15, 16, 11};
    public final EntityEquipmentSlot field_77881_a;
    private final ArmorMaterial material;

    public ItemArmor(String id, ArmorMaterial material, EntityEquipmentSlot slot) {
        super(id, MAX_DAMAGE_ARRAY[slot.ordinal() - 2] * material.durability);
        this.material = material;
        this.field_77881_a = slot;
    }

    public ArmorMaterial func_82812_d() {
        return material;
    }

    /** The dye colour kept in the stack's tag, else leather's own brown. */
    public int func_82814_b(ItemStack stack) {
        NBTTagCompound display = stack.getTagCompound() == null ? null : stack.getTagCompound().getCompoundTag("display");
        // Any material gets this brown default here; Minecraft gives white for armor that isn't
        // leather.
        return display != null && display.func_150297_b("color", 3) ? display.getInteger("color") : 0xA06540;
    }

    public void setColor(ItemStack stack, int color) {
        // Dyes any material; Minecraft throws for armor that isn't leather.
        if (stack.getTagCompound() == null) {
            stack.setTagCompound(new NBTTagCompound());
        }
        NBTTagCompound display = stack.getTagCompound().getCompoundTag("display");
        display.setInteger("color", color);
        stack.getTagCompound().setTag("display", display);
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        Multimap<String, AttributeModifier> modifiers = HashMultimap.create();
        if (slot == field_77881_a) {
            int index = slot.ordinal() - 2;
            // The UUID is derived from the slot name here; Minecraft uses four fixed UUIDs kept in
            // ItemArmor.
            UUID id = UUID.nameUUIDFromBytes(("armor " + slot).getBytes(StandardCharsets.UTF_8));
            modifiers.put(SharedMonsterAttributes.field_188791_g.func_111108_a(),
                    new AttributeModifier(id, "Armor", material.reductionAmounts[index], 0));
            modifiers.put(SharedMonsterAttributes.field_189429_h.func_111108_a(),
                    new AttributeModifier(id, "Toughness", material.toughness, 0));
        }
        return modifiers;
    }
}
