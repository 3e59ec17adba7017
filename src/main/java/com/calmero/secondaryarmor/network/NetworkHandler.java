/*
 * Creates the mod's Forge network channel and registers the armor sync message for delivery to the
 * client. Message ids come from an incrementing counter, so registration must run in the same
 * order on both sides.
 */
package com.calmero.secondaryarmor.network;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class NetworkHandler {

    public static final SimpleNetworkWrapper CHANNEL =
            NetworkRegistry.INSTANCE.newSimpleChannel("secondaryarmor");

    private static int id = 0;

    public static void registerMessages() {
        CHANNEL.registerMessage(
                MessageSyncSecondaryArmor.Handler.class,
                MessageSyncSecondaryArmor.class,
                id++,
                Side.CLIENT
        );
    }
}
