// Stand-in for Minecraft's NBTBase: a tag that reads and writes itself as bytes and is equal by value.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {

    public abstract byte getId();

    abstract Object value();

    public abstract void write(DataOutput output) throws IOException;

    public abstract void read(DataInput input) throws IOException;

    /**
     * Knows only int, string, list and compound; Minecraft creates every tag type.
     */
    static NBTBase create(byte id) {
        switch (id) {
            case 3: return new NBTTagInt(0);
            case 8: return new NBTTagString("");
            case 9: return new NBTTagList();
            case 10: return new NBTTagCompound();
            default: throw new IllegalArgumentException("Unknown tag type " + id);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && value().equals(((NBTBase) other).value());
    }

    @Override
    public int hashCode() {
        return value().hashCode();
    }

    @Override
    public String toString() {
        return value().toString();
    }
}
