// Stand-in for Minecraft's EntityLivingBase: gliding, worn stacks and attribute instances.
package net.minecraft.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {

    public boolean elytraFlying;
    private final Map<EntityEquipmentSlot, ItemStack> worn = new EnumMap<>(EntityEquipmentSlot.class);
    private final Map<String, IAttributeInstance> attributes = new HashMap<>();

    public EntityLivingBase(World world) {
        super(world);
    }

    /**
     * Reads a plain field, not Minecraft's synced entity flag.
     */
    public boolean func_184613_cA() {
        return elytraFlying;
    }

    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return worn.getOrDefault(slot, ItemStack.field_190927_a);
    }

    public void setItemStackToSlot(EntityEquipmentSlot slot, ItemStack stack) {
        worn.put(slot, stack);
    }

    /** The instance of an attribute, base 0. */
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        // Creates a missing instance on demand; Minecraft returns null for attributes never
        // registered.
        return attributes.computeIfAbsent(attribute.func_111108_a(), name -> new ModifiableAttributeInstance());
    }
}
