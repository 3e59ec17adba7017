package com.calmero.secondaryarmor.client;

import com.calmero.secondaryarmor.SecondaryArmorMod;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Re-scans the player renderers on a fixed tick interval and attaches LayerSecondaryArmor
 * to any it hasn't seen before, e.g. renderers created later by other mods.
 */
@SideOnly(Side.CLIENT)
public class RenderCompatibilityHandler {

    /**
     * About once a second at the standard 20 client ticks per second.
     */
    private static final int CHECK_INTERVAL_TICKS = 20;
    private int ticksSinceCheck = 0;

    /**
     * Weak keys let discarded renderers be collected. Set membership ensures a renderer gets the
     * layer only once, so add() returning false skips ones already seen. ClientProxy adds the
     * renderers it serves at load.
     */
    public static final Set<RenderPlayer> registeredRenderers =
            Collections.newSetFromMap(new WeakHashMap<RenderPlayer, Boolean>());

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // The tick event fires in both phases. Counting only END advances the counter once per
        // client tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // The counter is incremented before the test, so a scan runs on every 20th end-phase tick
        // and not on the first one.
        if (++ticksSinceCheck < CHECK_INTERVAL_TICKS) {
            return;
        }
        ticksSinceCheck = 0;

        RenderManager renderManager = Minecraft.func_71410_x().func_175598_ae();
        if (renderManager == null) {
            return;
        }

        for (RenderPlayer renderPlayer : renderManager.getSkinMap().values()) {
            if (registeredRenderers.add(renderPlayer)) {
                renderPlayer.func_177094_a(new LayerSecondaryArmor(renderPlayer));
                SecondaryArmorMod.LOGGER.info(
                        "Secondary Armor: registered render layer on a new player renderer (likely created by another mod, e.g. a player animation overhaul).");
            }
        }

        // Re-apply the armor layer toggling so newly seen renderers are covered too
        ArmorLayerToggler.apply();
    }
}
