/*
 * Carries a snapshot of every secondary armor slot to the client, which overwrites its local copy.
 * The sending constructor takes the stacks from the capability. toBytes writes one NBT compound
 * per slot, and fromBytes reads them back in the same order, so both sides must share
 * ISecondaryArmor.SLOT_COUNT. The Handler copies the decoded stacks into the client player's
 * capability.
 */
package com.calmero.secondaryarmor.network;

import com.calmero.secondaryarmor.capability.CapabilityHandler;
import com.calmero.secondaryarmor.capability.ISecondaryArmor;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MessageSyncSecondaryArmor implements IMessage {

    /**
     * Entries stay null after the no-argument constructor, used for decoding, until fromBytes
     * fills them.
     */
    private ItemStack[] stacks = new ItemStack[ISecondaryArmor.SLOT_COUNT];

    public MessageSyncSecondaryArmor() {}

    public MessageSyncSecondaryArmor(ISecondaryArmor armor) {
        for (int i = 0; i < ISecondaryArmor.SLOT_COUNT; i++) {
            stacks[i] = armor.getArmor(i);
        }
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        for (int i = 0; i < ISecondaryArmor.SLOT_COUNT; i++) {
            NBTTagCompound tag = ByteBufUtils.readTag(buf);
            // A compound without a string "id" tag (type 8) means an empty slot, matching the bare
            // compound toBytes writes for empty stacks.
            stacks[i] = tag != null && tag.func_150297_b("id", 8) ? new ItemStack(tag) : ItemStack.field_190927_a;
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        for (ItemStack stack : stacks) {
            NBTTagCompound tag = new NBTTagCompound();
            if (!stack.func_190926_b()) {
                stack.func_77955_b(tag);
            }
            ByteBufUtils.writeTag(buf, tag);
        }
    }

    public static class Handler implements IMessageHandler<MessageSyncSecondaryArmor, IMessage> {
        @Override
        @SideOnly(Side.CLIENT)
        public IMessage onMessage(MessageSyncSecondaryArmor message, MessageContext ctx) {
            // Forge runs message handlers on the network thread, so the capability update is
            // passed as a task to func_152344_a instead of running directly.
            Minecraft.func_71410_x().func_152344_a(() -> {
                EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
                ISecondaryArmor armor = CapabilityHandler.getSecondaryArmor(player);
                if (armor != null) {
                    for (int i = 0; i < ISecondaryArmor.SLOT_COUNT; i++) {
                        armor.setArmor(i, message.stacks[i]);
                    }
                }
            });
            // No reply message is sent back.
            return null;
        }
    }
}
