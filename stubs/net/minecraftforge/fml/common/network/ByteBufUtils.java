// Stand-in for Forge's ByteBufUtils: an NBT compound encoded into and decoded from a netty buffer.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {

    public static void writeTag(ByteBuf to, NBTTagCompound tag) {
        try {
            // A null tag fails here; Forge writes null as a lone end byte and reads it back as
            // null.
            tag.write(new ByteBufOutputStream(to));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static NBTTagCompound readTag(ByteBuf from) {
        try {
            NBTTagCompound tag = new NBTTagCompound();
            tag.read(new ByteBufInputStream(from));
            return tag;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
