// Stand-in for Minecraft's ItemStack: item, count, damage and tag.
package net.minecraft.item;

import java.util.Objects;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public final class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this.item = item;
        this.count = 1;
    }

    /** Reads id, count, damage and tag; an unknown id gives an empty stack. */
    public ItemStack(NBTTagCompound nbt) {
        this.item = Item.REGISTRY.get(nbt.getString("id"));
        // Reads, and func_77955_b writes, Count and Damage as ints; Minecraft uses a byte and a
        // short.
        this.count = nbt.getInteger("Count");
        this.damage = nbt.getInteger("Damage");
        this.tag = nbt.func_150297_b("tag", 10) ? nbt.getCompoundTag("tag") : null;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.setString("id", item.id);
        nbt.setInteger("Count", count);
        nbt.setInteger("Damage", damage);
        if (tag != null) {
            nbt.setTag("tag", tag);
        }
        return nbt;
    }

    /** Wears a damageable item; once its damage passes the most damage, it breaks and the stack is empty. */
    public void func_77972_a(int amount, EntityLivingBase entity) {
        // Ignores Unbreaking and creative mode; Minecraft skips damage to a creative player and
        // may cancel some per Unbreaking.
        if (item.getMaxDamage() <= 0) {
            return;
        }
        damage += amount;
        if (damage > item.getMaxDamage()) {
            count--;
            damage = 0;
        }
    }

    public int getItemDamage() {
        return damage;
    }

    public void setItemDamage(int damage) {
        this.damage = damage;
    }

    public NBTTagCompound getTagCompound() {
        return tag;
    }

    public void setTagCompound(NBTTagCompound tag) {
        this.tag = tag;
    }

    public void addEnchantment(int id, int level) {
        if (tag == null) {
            tag = new NBTTagCompound();
        }
        NBTTagList enchantments = tag.getTagList("ench", 10);
        NBTTagCompound enchantment = new NBTTagCompound();
        enchantment.setInteger("id", id);
        enchantment.setInteger("lvl", level);
        enchantments.appendTag(enchantment);
        tag.setTag("ench", enchantments);
    }

    public static boolean areItemStacksEqual(ItemStack a, ItemStack b) {
        return a.func_190926_b() ? b.func_190926_b()
                : a.item == b.item && a.count == b.count && a.damage == b.damage && Objects.equals(a.tag, b.tag);
    }
}
