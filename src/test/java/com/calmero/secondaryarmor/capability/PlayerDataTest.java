/*
 * Drives the secondary armor capability through saving, death and sync after a client-side load,
 * so a server player and the client's own player can exist in one run. playerWearingSet fills two
 * slots with damage, dye and an enchantment, so a round trip that dropped any tag would fail
 * assertSameStacks. The last test gives tags that are not compounds to both the provider and the
 * capability storage.
 */
package com.calmero.secondaryarmor.capability;

import static com.calmero.secondaryarmor.TestGame.armor;
import static com.calmero.secondaryarmor.TestGame.assertSameStacks;
import static com.calmero.secondaryarmor.TestGame.post;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.calmero.secondaryarmor.TestGame;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.entity.player.PlayerEvent.Clone;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

/** J4, J5, J6: the set saved and loaded, kept through death, sent to the client. */
public class PlayerDataTest {

    @BeforeClass
    public static void loadMod() throws Exception {
        TestGame.load(Side.CLIENT, null);
    }

    /** A worn diamond helmet in slot 0, a dyed leather chestplate with Protection III in slot 1. */
    private static EntityPlayerMP playerWearingSet() {
        EntityPlayerMP player = TestGame.serverPlayer();
        ItemStack helmet = new ItemStack(Items.DIAMOND_HELMET);
        helmet.setItemDamage(7);
        ItemStack chest = new ItemStack(Items.LEATHER_CHESTPLATE);
        Items.LEATHER_CHESTPLATE.setColor(chest, 0x336699);
        chest.addEnchantment(0, 3);
        armor(player).setArmor(0, helmet);
        armor(player).setArmor(1, chest);
        return player;
    }

    @Test
    public void setIsSavedWithThePlayerAndThroughTheStorage() {
        EntityPlayerMP player = playerWearingSet();
        NBTTagCompound saved = player.writeToNBT(new NBTTagCompound());
        // The player's save must hold the capability under ForgeCaps at the key
        // secondaryarmor:secondary_armor, and 10 is NBT's compound tag id.
        assertTrue(saved.getCompoundTag("ForgeCaps").func_150297_b("secondaryarmor:secondary_armor", 10));

        EntityPlayerMP loaded = new EntityPlayerMP(new World(false));
        loaded.readFromNBT(saved);
        assertSameStacks(armor(player), armor(loaded));

        Capability<ISecondaryArmor> capability = CapabilityHandler.SECONDARY_ARMOR_CAPABILITY;
        NBTBase stored = capability.getStorage().writeNBT(capability, armor(player), null);
        ISecondaryArmor fresh = capability.getDefaultInstance();
        // The default instance must start out equal to a new SecondaryArmor, so the match after
        // readNBT can only come from readNBT.
        assertSameStacks(new SecondaryArmor(), fresh);
        capability.getStorage().readNBT(capability, fresh, null, stored);
        assertSameStacks(armor(player), fresh);
    }

    @Test
    public void setIsKeptThroughDeath() {
        EntityPlayerMP dead = playerWearingSet();
        EntityPlayerMP respawned = new EntityPlayerMP(dead.field_70170_p);
        // Cleared first so the isDirty check below proves that the Clone handler itself marked the
        // copied set.
        armor(respawned).clearDirty();
        post(new Clone(respawned, dead));
        assertSameStacks(armor(dead), armor(respawned));
        assertTrue(armor(respawned).isDirty());
    }

    @Test
    public void loginRespawnAndDimensionChangeSendTheSetToTheClient() {
        EntityPlayerSP client = TestGame.clientPlayer();
        EntityPlayerMP server = playerWearingSet();
        post(new PlayerEvent.PlayerLoggedInEvent(server));
        assertSameStacks(armor(server), armor(client));
        // The client must hold its own stack objects, not the server's, so later server edits
        // reach it only through another sync.
        assertNotSame(armor(server).getArmor(1), armor(client).getArmor(1));

        // Each step changes the server set before posting its event, so the client can only match
        // if that event sent the new set: slot 0 emptied for a respawn, then boots in slot 3 for a
        // dimension change.
        armor(server).setArmor(0, ItemStack.field_190927_a);
        post(new PlayerEvent.PlayerRespawnEvent(server));
        assertSameStacks(armor(server), armor(client));

        armor(server).setArmor(3, new ItemStack(Items.DIAMOND_BOOTS));
        post(new PlayerEvent.PlayerChangedDimensionEvent(server));
        assertSameStacks(armor(server), armor(client));
    }

    @Test
    public void playerInAClientWorldSendsNothing() {
        EntityPlayerSP client = TestGame.clientPlayer();
        // Its world is built with true, as the world in clientPlayer is, and the login handler is
        // expected to send nothing for this player.
        EntityPlayerMP remote = new EntityPlayerMP(new World(true));
        armor(remote).setArmor(0, new ItemStack(Items.DIAMOND_HELMET));
        post(new PlayerEvent.PlayerLoggedInEvent(remote));
        // The helmet must not have reached the client, whose slot 0 still gives func_190926_b
        // true.
        assertTrue(armor(client).getArmor(0).func_190926_b());
    }

    @Test
    public void tagThatIsNotACompoundLeavesTheStacks() {
        SecondaryArmorProvider provider = new SecondaryArmorProvider();
        ISecondaryArmor armor = provider.getCapability(CapabilityHandler.SECONDARY_ARMOR_CAPABILITY, null);
        armor.setArmor(0, new ItemStack(Items.DIAMOND_HELMET));
        // The provider and the capability storage each get a string tag, and each must leave the
        // helmet in slot 0 instead of clearing the set.
        provider.deserializeNBT(new NBTTagString("not a compound"));
        Capability<ISecondaryArmor> capability = CapabilityHandler.SECONDARY_ARMOR_CAPABILITY;
        capability.getStorage().readNBT(capability, armor, null, new NBTTagString("not a compound"));
        assertFalse(armor.getArmor(0).func_190926_b());
    }
}
