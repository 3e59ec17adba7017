// Stand-in for Minecraft's NBTTagCompound: named tags of any kind.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {

    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    Object value() {
        return tags;
    }

    /** True only when the key holds a tag of that kind (3 int, 8 string, 9 list, 10 compound). */
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = tags.get(key);
        // Type 99 isn't special here; Minecraft matches any number with it.
        return tag != null && tag.getId() == type;
    }

    public void setTag(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    public NBTBase getTag(String key) {
        return tags.get(key);
    }

    public void setInteger(String key, int value) {
        tags.put(key, new NBTTagInt(value));
    }

    public int getInteger(String key) {
        // Only int tags count here; Minecraft reads any numeric tag.
        return func_150297_b(key, 3) ? ((NBTTagInt) tags.get(key)).data : 0;
    }

    public void setString(String key, String value) {
        tags.put(key, new NBTTagString(value));
    }

    public String getString(String key) {
        return func_150297_b(key, 8) ? ((NBTTagString) tags.get(key)).data : "";
    }

    public NBTTagCompound getCompoundTag(String key) {
        return func_150297_b(key, 10) ? (NBTTagCompound) tags.get(key) : new NBTTagCompound();
    }

    public NBTTagList getTagList(String key, int type) {
        // Ignores type; Minecraft gives an empty list if stored elements have another type.
        return func_150297_b(key, 9) ? (NBTTagList) tags.get(key) : new NBTTagList();
    }

    @Override
    public void write(DataOutput output) throws IOException {
        for (Map.Entry<String, NBTBase> entry : tags.entrySet()) {
            output.writeByte(entry.getValue().getId());
            output.writeUTF(entry.getKey());
            entry.getValue().write(output);
        }
        output.writeByte(0);
    }

    @Override
    public void read(DataInput input) throws IOException {
        tags.clear();
        for (byte type = input.readByte(); type != 0; type = input.readByte()) {
            String key = input.readUTF();
            NBTBase tag = create(type);
            tag.read(input);
            tags.put(key, tag);
        }
    }
}
