// Stand-in for Forge's SimpleNetworkWrapper: no socket; a message sent to a player crosses as bytes to the client of this process.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {

    private final String name;
    private final Map<Integer, Class<?>[]> byDiscriminator = new HashMap<>();
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    /**
     * The side argument is ignored; Forge registers the handler for that side only.
     */
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        if (byDiscriminator.containsKey(discriminator)) {
            throw new IllegalArgumentException("Discriminator " + discriminator + " already used on channel " + name);
        }
        byDiscriminator.put(discriminator, new Class<?>[] {messageHandler, requestMessageType});
        discriminators.put(requestMessageType, discriminator);
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminators.get(message.getClass()));
        message.toBytes(buf);
        // A dedicated server has no client in this process; the bytes have nowhere to go.
        if (Minecraft.func_71410_x() != null) {
            receiveOnClient(buf);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void receiveOnClient(ByteBuf buf) {
        Class<?>[] registered = byDiscriminator.get((int) buf.readByte());
        try {
            // A handler is made per message and its reply dropped, where Forge makes one per
            // registration and sends replies back.
            IMessage message = (IMessage) registered[1].newInstance();
            message.fromBytes(buf);
            ((IMessageHandler) registered[0].newInstance()).onMessage(message, new MessageContext(Side.CLIENT));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
