// Stand-in for Minecraft's CombatRules.
package net.minecraft.util;

public class CombatRules {

    /** Damage after enchantment protection: damage x (1 - clamp(modifiers, 0, 20) / 25). */
    public static float func_188401_b(float damage, float enchantModifiers) {
        return damage * (1.0F - Math.max(0.0F, Math.min(20.0F, enchantModifiers)) / 25.0F);
    }
}
