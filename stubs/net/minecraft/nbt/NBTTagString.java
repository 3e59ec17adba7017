// Stand-in for Minecraft's NBTTagString.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {

    String data;

    /**
     * Null is kept here; Minecraft's constructor throws on null.
     */
    public NBTTagString(String data) {
        this.data = data;
    }

    @Override
    public byte getId() {
        return 8;
    }

    @Override
    Object value() {
        return data;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        output.writeUTF(data);
    }

    @Override
    public void read(DataInput input) throws IOException {
        data = input.readUTF();
    }
}
