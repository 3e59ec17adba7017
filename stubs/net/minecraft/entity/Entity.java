// Stand-in for Minecraft's Entity: its world, the state the host sets, and its capabilities saved under their keys.
package net.minecraft.entity;

import java.util.Map;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity {

    public World field_70170_p;
    public boolean field_70122_E;
    public boolean inWater;
    public boolean riding;
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;

    public Entity(World world) {
        this.field_70170_p = world;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = event.getCapabilities();
    }

    public boolean func_70090_H() {
        return inWater;
    }

    /**
     * Returns a flag the host sets; Minecraft checks for a ridden entity.
     */
    public boolean func_184218_aH() {
        return riding;
    }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        for (ICapabilityProvider provider : capabilities.values()) {
            T instance = provider.getCapability(capability, facing);
            if (instance != null) {
                return instance;
            }
        }
        return null;
    }

    /**
     * Writes only the ForgeCaps tag; Minecraft also saves position, motion, rotation and other
     * entity state.
     */
    public NBTTagCompound writeToNBT(NBTTagCompound compound) {
        NBTTagCompound caps = new NBTTagCompound();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : capabilities.entrySet()) {
            if (entry.getValue() instanceof ICapabilitySerializable) {
                caps.setTag(entry.getKey().toString(), ((ICapabilitySerializable<?>) entry.getValue()).serializeNBT());
            }
        }
        compound.setTag("ForgeCaps", caps);
        return compound;
    }

    @SuppressWarnings("unchecked")
    public void readFromNBT(NBTTagCompound compound) {
        NBTTagCompound caps = compound.getCompoundTag("ForgeCaps");
        for (Map.Entry<ResourceLocation, ICapabilityProvider> entry : capabilities.entrySet()) {
            NBTBase tag = caps.getTag(entry.getKey().toString());
            if (tag != null && entry.getValue() instanceof ICapabilitySerializable) {
                ((ICapabilitySerializable<NBTBase>) entry.getValue()).deserializeNBT(tag);
            }
        }
    }
}
