/*
 * Ties the secondary-armor data to player entities and keeps the client's copy in step. register()
 * declares the type to Forge, and the attach handler gives every EntityPlayer a
 * SecondaryArmorProvider. The clone handler copies all slots into the replacement entity, and the
 * login, respawn and dimension-change handlers push a snapshot to the client. getSecondaryArmor is
 * the shared lookup, and it returns null until Forge has filled the injected capability field.
 */
package com.calmero.secondaryarmor.capability;

import com.calmero.secondaryarmor.SecondaryArmorMod;
import com.calmero.secondaryarmor.network.MessageSyncSecondaryArmor;
import com.calmero.secondaryarmor.network.NetworkHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Registers the secondary-armor capability and manages its lifecycle on the player:
 * attaching data to new players, copying it when the player entity is cloned, and
 * sending the client a copy on login, respawn and dimension change.
 */
public class CapabilityHandler {

    public static final ResourceLocation CAPABILITY_KEY = new ResourceLocation(SecondaryArmorMod.MODID, "secondary_armor");

    @CapabilityInject(ISecondaryArmor.class)
    public static Capability<ISecondaryArmor> SECONDARY_ARMOR_CAPABILITY = null;

    /**
     * Called once during {@code preInit}.
     */
    public static void register() {
        CapabilityManager.INSTANCE.register(ISecondaryArmor.class, new SecondaryArmorStorage(), SecondaryArmor::new);
    }

    @SubscribeEvent
    public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof EntityPlayer) {
            // The same key is used for every player, since Forge stores and finds the provider's
            // saved data under it.
            event.addCapability(CAPABILITY_KEY, new SecondaryArmorProvider());
        }
    }

    /**
     * Copies the old player's secondary armor into the freshly cloned entity.
     */
    @SubscribeEvent
    public void onPlayerClone(PlayerEvent.Clone event) {
        ISecondaryArmor oldArmor = getSecondaryArmor(event.getOriginal());
        ISecondaryArmor newArmor = getSecondaryArmor(event.getEntityPlayer());

        // If either entity lacks the capability, nothing is copied. The handler does not check
        // whether the clone follows a death, so the slots carry over in every clone.
        if (oldArmor != null && newArmor != null) {
            for (int i = 0; i < ISecondaryArmor.SLOT_COUNT; i++) {
                // Each set goes through setStackInSlot, so the new instance ends up dirty.
                newArmor.setArmor(i, oldArmor.getArmor(i));
            }
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent event) {
        syncToClient(event.player);
    }

    @SubscribeEvent
    public void onPlayerRespawn(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent event) {
        syncToClient(event.player);
    }

    @SubscribeEvent
    public void onPlayerChangedDimension(net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent event) {
        syncToClient(event.player);
    }

    private static void syncToClient(EntityPlayer player) {
        // sendTo needs an EntityPlayerMP, so other player objects are skipped.
        if (player instanceof EntityPlayerMP && !player.field_70170_p.field_72995_K) {
            ISecondaryArmor armor = getSecondaryArmor(player);
            if (armor != null) {
                NetworkHandler.CHANNEL.sendTo(new MessageSyncSecondaryArmor(armor), (EntityPlayerMP) player);
            }
        }
    }

    /**
     * Shared lookup used by the clone and sync handlers; returns null for a null player or before
     * registration, and otherwise whatever the player's attached providers return for this
     * capability.
     */
    public static ISecondaryArmor getSecondaryArmor(EntityPlayer player) {
        if (player != null && SECONDARY_ARMOR_CAPABILITY != null) {
            return player.getCapability(SECONDARY_ARMOR_CAPABILITY, null);
        }
        return null;
    }
}
