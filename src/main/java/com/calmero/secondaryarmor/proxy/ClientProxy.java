/*
 * Client-side proxy that runs the shared proxy logic at each lifecycle stage and then adds
 * client-only setup. In init it registers client event handlers. In postInit it attaches a
 * LayerSecondaryArmor to every player renderer in the skin map and applies ArmorLayerToggler.
 */
package com.calmero.secondaryarmor.proxy;

import com.calmero.secondaryarmor.SecondaryArmorMod;
import com.calmero.secondaryarmor.client.ArmorLayerToggler;
import com.calmero.secondaryarmor.client.ElytraGlideHandler;
import com.calmero.secondaryarmor.client.InventoryArmorSlotVisuals;
import com.calmero.secondaryarmor.client.LayerSecondaryArmor;
import com.calmero.secondaryarmor.client.RenderCompatibilityHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ClientProxy extends CommonProxy {

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
    }

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);

        // Client-only event handlers
        MinecraftForge.EVENT_BUS.register(new ElytraGlideHandler());
        MinecraftForge.EVENT_BUS.register(new RenderCompatibilityHandler());
        MinecraftForge.EVENT_BUS.register(new InventoryArmorSlotVisuals());
    }

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        super.postInit(event);

        // Renderers are taken from the skin map in postInit, once every player model variant is
        // present there.
        RenderManager renderManager = Minecraft.func_71410_x().func_175598_ae();
        int registered = 0;

        // Iterate through all registered player renderers (e.g. default, slim)
        for (RenderPlayer renderPlayer : renderManager.getSkinMap().values()) {
            // Each RenderPlayer gets its own layer instance, built with that renderer.
            renderPlayer.func_177094_a(new LayerSecondaryArmor(renderPlayer));
            // Marked as seen, so the compatibility scan does not give it a second layer.
            RenderCompatibilityHandler.registeredRenderers.add(renderPlayer);
            // The count only feeds the log message below.
            registered++;
        }

        SecondaryArmorMod.LOGGER.info("Secondary armor render layer registered on {} player renderer(s).", registered);

        // Toggle vanilla armor layers at runtime
        ArmorLayerToggler.apply();
    }
}
