/*
 * Applies the armor stored in a player's separate secondary armor capability to that player's
 * stats and incoming damage. At the end of each player tick, if the capability is marked dirty,
 * armor and toughness are summed from the stored items and applied as two modifiers with fixed
 * UUIDs. The same tick handler then wears down a stored ItemElytra while func_184613_cA holds. On
 * each hurt event for a player, enchantment protection from the stored stacks lowers the damage,
 * and each stored ItemArmor loses durability scaled to the lowered amount.
 */
package com.calmero.secondaryarmor.event;

import com.google.common.collect.Multimap;
import com.calmero.secondaryarmor.capability.CapabilityHandler;
import com.calmero.secondaryarmor.capability.ISecondaryArmor;
import com.calmero.secondaryarmor.capability.SecondaryArmor;

import java.util.UUID;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemElytra;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CombatRules;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class ArmorEventHandler {

    /**
     * The fixed UUIDs let recalculateAttributes find and remove its previous modifier before
     * adding a new one, so totals never pile up across recalculations; separate UUIDs keep armor
     * and toughness independent.
     */
    private static final UUID SECONDARY_ARMOR_UUID = UUID.fromString("8f2a9b1e-2c4d-4a3e-9a1b-6d2f0e7c1a01");
    private static final UUID SECONDARY_TOUGHNESS_UUID = UUID.fromString("8f2a9b1e-2c4d-4a3e-9a1b-6d2f0e7c1a02");

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase is handled, so the work runs once per tick instead of twice; worlds
        // with field_72995_K set are skipped.
        if (event.phase != TickEvent.Phase.END || event.player.field_70170_p.field_72995_K) return;

        EntityPlayer player = event.player;
        ISecondaryArmor secondaryArmor = CapabilityHandler.getSecondaryArmor(player);
        if (secondaryArmor == null) return;

        // Recalculation only happens after the capability reports a change, and the flag is
        // cleared afterwards so later ticks do not repeat it.
        if (secondaryArmor.isDirty()) {
            recalculateAttributes(player, secondaryArmor);
            secondaryArmor.clearDirty();
        }

        // Elytra durability: apply manually since our copy isn't in the player's equipment slots
        drainElytraDurability(player, secondaryArmor);
    }

    /**
     * Since the secondary Elytra is stored separately from the player's equipment,
     * its durability is drained here: while the player is gliding, the Elytra in the
     * secondary chest slot is damaged every 20 ticks (~1 second).
     */
    private void drainElytraDurability(EntityPlayer player, ISecondaryArmor secondaryArmor) {
        if (!player.func_184613_cA()) return;

        ItemStack elytra = secondaryArmor.getArmor(ISecondaryArmor.SLOT_CHEST);
        if (elytra.func_190926_b() || !(elytra.func_77973_b() instanceof ItemElytra)) return;

        if (player.field_70170_p.func_82737_E() % 20 == 0) {
            elytra.func_77972_a(1, player);
            // The damaged stack is written back through setArmor so the capability records the
            // change instead of relying only on the mutated reference.
            secondaryArmor.setArmor(ISecondaryArmor.SLOT_CHEST, elytra);
        }
    }

    /**
     * Rebuilds both modifiers from scratch by summing what each stored ItemArmor reports for its
     * equipment slot; for example, stored pieces giving 3 and 8 armor yield one modifier of 11
     * with operation 0, added to the base value.
     */
    private void recalculateAttributes(EntityPlayer player, ISecondaryArmor secondaryArmor) {
        IAttributeInstance armorAttr = player.func_110148_a(SharedMonsterAttributes.field_188791_g);
        IAttributeInstance toughnessAttr = player.func_110148_a(SharedMonsterAttributes.field_189429_h);

        // Removal comes before summing so the new total replaces the last one, and the bonus
        // disappears once no slot holds armor.
        removeIfPresent(armorAttr, SECONDARY_ARMOR_UUID);
        removeIfPresent(toughnessAttr, SECONDARY_TOUGHNESS_UUID);

        double totalArmor = 0;
        double totalToughness = 0;

        for (int i = 0; i < ISecondaryArmor.SLOT_COUNT; i++) {
            ItemStack stack = secondaryArmor.getArmor(i);
            if (stack.func_190926_b() || !(stack.func_77973_b() instanceof ItemArmor)) continue;

            // The matching equipment slot is passed because vanilla ItemArmor only returns its
            // armor modifiers when asked for its own slot.
            EntityEquipmentSlot equipmentSlot = SecondaryArmor.slotToEquipmentSlot(i);
            Multimap<String, AttributeModifier> modifiers = stack.func_77973_b()
                    .getAttributeModifiers(equipmentSlot, stack);

            // The returned Multimap is keyed by attribute name; every matching amount is added as
            // a plain number whatever its operation.
            for (AttributeModifier mod : modifiers.get(SharedMonsterAttributes.field_188791_g.func_111108_a())) {
                totalArmor += mod.func_111164_d();
            }
            for (AttributeModifier mod : modifiers.get(SharedMonsterAttributes.field_189429_h.func_111108_a())) {
                totalToughness += mod.func_111164_d();
            }
        }

        // A zero or negative total adds nothing, leaving the attribute without a secondary
        // modifier.
        if (totalArmor > 0) {
            armorAttr.func_111121_a(new AttributeModifier(SECONDARY_ARMOR_UUID,
                    "secondaryarmor.armor", totalArmor, 0));
        }
        if (totalToughness > 0) {
            toughnessAttr.func_111121_a(new AttributeModifier(SECONDARY_TOUGHNESS_UUID,
                    "secondaryarmor.toughness", totalToughness, 0));
        }
    }

    /**
     * Looks the modifier up by UUID and only passes an existing one to func_111124_b.
     */
    private static void removeIfPresent(IAttributeInstance attr, UUID uuid) {
        AttributeModifier existing = attr.func_111127_a(uuid);
        if (existing != null) {
            attr.func_111124_b(existing);
        }
    }

    /**
     * Reduces incoming damage by the enchantment protection of the secondary armor
     * and damages the secondary armor pieces according to the damage taken.
     */
    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        // Only players carry the capability here; other entities, and worlds with field_72995_K
        // set, keep the damage unchanged.
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;

        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        ISecondaryArmor secondaryArmor = CapabilityHandler.getSecondaryArmor(player);
        if (secondaryArmor == null) return;

        float amount = event.getAmount();
        // Zero or negative damage leaves nothing to reduce and must not wear the armor.
        if (amount <= 0) return;

        DamageSource source = event.getSource();

        // Damage that can harm creative players is ignored
        if (source.func_151517_h()) return;

        // Collect secondary armor stacks for EnchantmentHelper
        NonNullList<ItemStack> secondaryList = NonNullList.func_191196_a();
        // Every slot is added, empty ones included; EnchantmentHelper walks the whole list and
        // empty stacks contribute no enchantments.
        for (int i = 0; i < ISecondaryArmor.SLOT_COUNT; i++) {
            secondaryList.add(secondaryArmor.getArmor(i));
        }

        // Apply armor reduction only for blockable damage
        if (!source.func_76363_c()) {
            // Get enchantment-based protection from secondary armor
            int ench = EnchantmentHelper.func_77508_a(
                    secondaryList, source);

            if (ench > 0) {
                // CombatRules scales damage by 1 minus protection over 25, with protection capped
                // at 20; for example, protection 4 turns 10 damage into 8.4.
                event.setAmount(CombatRules.func_188401_b(amount, ench));
            }

            // Damage the secondary armor pieces based on the damage taken
            int durabilityDamage = Math.max(1, Math.round(event.getAmount() / 4.0f));
            for (int i = 0; i < ISecondaryArmor.SLOT_COUNT; i++) {
                ItemStack stack = secondaryArmor.getArmor(i);
                // Only ItemArmor stacks are worn here; the stored elytra loses durability in the
                // tick handler instead.
                if (!stack.func_190926_b() && stack.func_77973_b() instanceof ItemArmor) {
                    stack.func_77972_a(durabilityDamage, player);
                    secondaryArmor.setArmor(i, stack);
                }
            }
        }
    }
}
