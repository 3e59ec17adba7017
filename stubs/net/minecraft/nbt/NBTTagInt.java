// Stand-in for Minecraft's NBTTagInt.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTBase {

    int data;

    public NBTTagInt(int data) {
        this.data = data;
    }

    @Override
    public byte getId() {
        return 3;
    }

    @Override
    Object value() {
        return data;
    }

    @Override
    public void write(DataOutput output) throws IOException {
        output.writeInt(data);
    }

    /**
     * Reads only the int; Minecraft's read also takes a depth and a size tracker.
     */
    @Override
    public void read(DataInput input) throws IOException {
        data = input.readInt();
    }
}
