/*
 * Loads the mod as a dedicated server with no config file and checks that only the common setup
 * ran: the common proxy, the capability, a written config, no GUI factory, and three event
 * listeners, none from a .client. package. A player then logs in, and that part passes as long as
 * posting the login event does not throw.
 */
package com.calmero.secondaryarmor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.calmero.secondaryarmor.capability.CapabilityHandler;
import com.calmero.secondaryarmor.proxy.CommonProxy;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

public class ServerSideTest {

    @Test
    public void dedicatedServerLoadsCommonSetupOnly() throws Exception {
        TestGame.load(Side.SERVER, null);

        assertEquals(CommonProxy.class, SecondaryArmorMod.proxy.getClass());
        assertNotNull(SecondaryArmorMod.instance);
        assertNotNull(CapabilityHandler.SECONDARY_ARMOR_CAPABILITY);
        // The load was given no config text, so this file exists only because loading wrote it.
        assertTrue(TestGame.configFile.exists());
        assertTrue(Loader.GUI_FACTORIES.isEmpty());
        assertEquals(3, MinecraftForge.EVENT_BUS.listeners.size());
        for (Object handler : MinecraftForge.EVENT_BUS.listeners) {
            assertFalse(handler.getClass().getName(), handler.getClass().getName().contains(".client."));
        }
        // A player logs in: the capability is attached, and the sync goes out with no client here.
        EntityPlayerMP player = TestGame.serverPlayer();
        assertNotNull(TestGame.armor(player));
        TestGame.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }
}
