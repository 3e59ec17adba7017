/*
 * Toggles vanilla armor rendering on players by editing each player renderer's layer list through
 * a reflected field. apply() reads the display mode at call time, so a new mode only shows once
 * apply runs again. For SECONDARY_ONLY it detaches the first LayerBipedArmor it finds and records
 * it per renderer in removedLayers; for any other value it re-adds whatever was recorded.
 * getLayers resolves the field once and caches a failure, after which apply changes nothing.
 */
package com.calmero.secondaryarmor.client;

import com.calmero.secondaryarmor.SecondaryArmorMod;
import com.calmero.secondaryarmor.config.SecondaryArmorConfig;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

/**
 * Implements the SECONDARY_ONLY mode of {@link
 * SecondaryArmorConfig#armorDisplayMode} by detaching vanilla's
 * {@link LayerBipedArmor} from every player renderer's layer list, and puts it back
 * in any other mode.
 *
 * Note: this path depends on reflecting into RenderLivingBase's private layer list.
 * If that fails, a warning is logged once and the layers are left untouched.
 */
public class ArmorLayerToggler {

    private static Field layerListField;
    /**
     * Set on the first lookup, so a failed lookup is never retried.
     */
    private static boolean resolveAttempted = false;
    private static boolean warnedOnce = false;
    /**
     * Remembers the exact layer object taken from each renderer, which is what lets it be put back
     * later.
     */
    private static final Map<RenderPlayer, LayerRenderer<?>> removedLayers = new HashMap<>();

    /**
     * Re-applies the configured state to every player renderer.
     */
    public static void apply() {
        RenderManager renderManager = Minecraft.func_71410_x().func_175598_ae();
        if (renderManager == null) {
            return;
        }

        boolean hidePrimary = "SECONDARY_ONLY".equals(SecondaryArmorConfig.armorDisplayMode);

        for (RenderPlayer renderPlayer : renderManager.getSkinMap().values()) {
            List<LayerRenderer<?>> layers = getLayers(renderPlayer);
            if (layers == null) {
                // Returns rather than continues, so no renderer after this one is touched in this
                // pass.
                return; // layer list unavailable
            }

            if (hidePrimary) {
                // A renderer already in the map had its layer recorded earlier and may no longer
                // hold it, so the search is skipped.
                if (!removedLayers.containsKey(renderPlayer)) {
                    for (LayerRenderer<?> layer : layers) {
                        if (layer instanceof LayerBipedArmor) {
                            removedLayers.put(renderPlayer, layer);
                            break;
                        }
                    }
                }
                LayerRenderer<?> removed = removedLayers.get(renderPlayer);
                if (removed != null) {
                    layers.remove(removed);
                }
            } else {
                LayerRenderer<?> removed = removedLayers.remove(renderPlayer);
                if (removed != null && !layers.contains(removed)) {
                    // The contains check prevents a second copy; the layer is appended at the end
                    // of the list rather than at its old position.
                    layers.add(removed);
                }
            }
        }
    }

    static List<LayerRenderer<?>> getLayers(RenderPlayer renderPlayer) {
        try {
            if (!resolveAttempted) {
                resolveAttempted = true;
                layerListField = ReflectionHelper.findField(RenderLivingBase.class, "layerRenderers", "field_177097_h");
            }
            if (layerListField == null) {
                return null;
            }
            @SuppressWarnings("unchecked")
            List<LayerRenderer<?>> layers = (List<LayerRenderer<?>>) layerListField.get(renderPlayer);
            return layers;
        } catch (Exception e) {
            layerListField = null;
            if (!warnedOnce) {
                warnedOnce = true;
                SecondaryArmorMod.LOGGER.warn("Secondary Armor: couldn't access the vanilla armor layer list, so PRIMARY_ONLY/SECONDARY_ONLY display modes won't hide real armor on this build. Both sets will render.", e);
            }
            return null;
        }
    }
}
