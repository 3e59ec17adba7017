// Stand-in for Minecraft's DamageSource, with the two flags the host sets.
package net.minecraft.util;

public class DamageSource {

    public final String damageType;
    private boolean unblockable;
    private boolean canHarmInCreative;

    public DamageSource(String damageType) {
        this.damageType = damageType;
    }

    /**
     * Minecraft's version also zeroes the exhaustion this source causes.
     */
    public DamageSource setDamageBypassesArmor() {
        unblockable = true;
        return this;
    }

    public DamageSource setDamageAllowedInCreativeMode() {
        canHarmInCreative = true;
        return this;
    }

    public boolean func_76363_c() {
        return unblockable;
    }

    public boolean func_151517_h() {
        return canHarmInCreative;
    }
}
