// Stand-in for Minecraft's NBTTagList: tags of one kind, in order.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

    private final List<NBTBase> tags = new ArrayList<>();
    private byte tagType;

    @Override
    public byte getId() {
        return 9;
    }

    @Override
    Object value() {
        return tags;
    }

    /**
     * Unlike Minecraft, accepts any tag type and retypes the list.
     */
    public void appendTag(NBTBase tag) {
        tagType = tag.getId();
        tags.add(tag);
    }

    public int tagCount() {
        return tags.size();
    }

    /**
     * Minecraft gives an empty compound where this throws.
     */
    public NBTTagCompound getCompoundTagAt(int index) {
        return (NBTTagCompound) tags.get(index);
    }

    @Override
    public void write(DataOutput output) throws IOException {
        output.writeByte(tagType);
        output.writeInt(tags.size());
        for (NBTBase tag : tags) {
            tag.write(output);
        }
    }

    @Override
    public void read(DataInput input) throws IOException {
        tagType = input.readByte();
        tags.clear();
        for (int i = input.readInt(); i > 0; i--) {
            NBTBase tag = create(tagType);
            tag.read(input);
            tags.add(tag);
        }
    }
}
