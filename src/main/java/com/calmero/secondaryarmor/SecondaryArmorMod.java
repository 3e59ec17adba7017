/*
 * Forge entry point that wires the mod together across three loading phases. preInit loads the
 * config file and registers the capability type and network messages. init subscribes the
 * capability, armor-event and slot-injection handlers to the Forge event bus. postInit only
 * forwards to the sided proxy, whose class Forge chooses per side and which is also called at the
 * end of the two earlier phases.
 */
package com.calmero.secondaryarmor;

import com.calmero.secondaryarmor.capability.CapabilityHandler;
import com.calmero.secondaryarmor.config.SecondaryArmorConfig;
import com.calmero.secondaryarmor.event.ArmorEventHandler;
import com.calmero.secondaryarmor.event.ArmorSlotInjector;
import com.calmero.secondaryarmor.network.NetworkHandler;
import com.calmero.secondaryarmor.proxy.CommonProxy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = SecondaryArmorMod.MODID, name = SecondaryArmorMod.NAME, version = SecondaryArmorMod.VERSION, guiFactory = "com.calmero.secondaryarmor.client.SecondaryArmorGuiFactory")
public class SecondaryArmorMod {

    public static final String MODID = "secondaryarmor";
    public static final String NAME = "Secondary Armor";
    public static final String VERSION = "1.0.0";

    public static final Logger LOGGER = LogManager.getLogger(MODID);

    @SidedProxy(
            clientSide = "com.calmero.secondaryarmor.proxy.ClientProxy",
            serverSide = "com.calmero.secondaryarmor.proxy.CommonProxy"
    )
    public static CommonProxy proxy;

    @Mod.Instance(MODID)
    public static SecondaryArmorMod instance;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        SecondaryArmorConfig.load(event.getSuggestedConfigurationFile());
        // Registering in preInit lets Forge fill CapabilityHandler's injected field before players
        // exist; until then getSecondaryArmor returns null.
        CapabilityHandler.register();
        NetworkHandler.registerMessages();
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // The static register() already ran in preInit; here a separate instance goes on the bus
        // so its instance @SubscribeEvent methods receive attach, clone, login, respawn and
        // dimension events.
        MinecraftForge.EVENT_BUS.register(new CapabilityHandler());
        MinecraftForge.EVENT_BUS.register(new ArmorEventHandler());
        MinecraftForge.EVENT_BUS.register(new ArmorSlotInjector());
        proxy.init(event);
        LOGGER.info("Secondary Armor mod initialized.");
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        proxy.postInit(event);
    }
}
