// Stand-in for Minecraft's SharedMonsterAttributes: armor and armor toughness.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
    public static final IAttribute field_188791_g = () -> "generic.armor";
    public static final IAttribute field_189429_h = () -> "generic.armorToughness";
}
