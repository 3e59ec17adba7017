// Stand-in for Minecraft's Item: registered by id, with its most damage.
package net.minecraft.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;

public class Item {

    public static final Map<String, Item> REGISTRY = new HashMap<>();

    final String id;
    private final int maxDamage;

    /**
     * Registers itself on construction; Minecraft registers items separately, under a registry
     * name.
     */
    public Item(String id, int maxDamage) {
        this.id = id;
        this.maxDamage = maxDamage;
        REGISTRY.put(id, this);
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        return HashMultimap.create();
    }

    public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
        return null;
    }
}
