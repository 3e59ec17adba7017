package com.calmero.secondaryarmor.client;

import com.calmero.secondaryarmor.capability.CapabilityHandler;
import com.calmero.secondaryarmor.capability.ISecondaryArmor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemElytra;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.CPacketEntityAction;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Watches for jump input while airborne and starts elytra gliding from the secondary
 * armor's chest slot - but only when the real (primary) chest slot doesn't hold an
 * elytra, which vanilla already handles. Client-only, because gliding is requested
 * with an entity action packet sent client-to-server.
 */
@SideOnly(Side.CLIENT)
public class ElytraGlideHandler {

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the check runs once per client tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP player = mc.field_71439_g;
        // Skipped when no player exists or any screen is open.
        if (player == null || mc.field_71462_r != null) {
            return;
        }

        // Any one of these conditions ends the tick without a glide request.
        if (player.func_184613_cA() || player.field_70122_E || player.func_70090_H() || player.func_184218_aH() ||
                !mc.field_71474_y.field_74314_A.func_151470_d()) {
            return;
        }

        // A real elytra in the chest slot is left to vanilla.
        ItemStack realChest = player.func_184582_a(EntityEquipmentSlot.CHEST);
        if (!realChest.func_190926_b() && realChest.func_77973_b() instanceof ItemElytra) {
            return;
        }

        // Null when the capability isn't available on the client player.
        ISecondaryArmor secondaryArmor = CapabilityHandler.getSecondaryArmor(player);
        if (secondaryArmor == null) {
            return;
        }

        ItemStack secondaryChest = secondaryArmor.getArmor(ISecondaryArmor.SLOT_CHEST);
        // The secondary chest stack must be an elytra that also passes ItemElytra's own check.
        if (!secondaryChest.func_190926_b() && secondaryChest.func_77973_b() instanceof ItemElytra &&
                ItemElytra.func_185069_d(secondaryChest)) {
            // This only asks the server to start gliding. Local state is not changed here, and the
            // request repeats on every tick the conditions hold.
            player.field_71174_a.func_147297_a(new CPacketEntityAction(player, CPacketEntityAction.Action.START_FALL_FLYING));
        }
    }
}
