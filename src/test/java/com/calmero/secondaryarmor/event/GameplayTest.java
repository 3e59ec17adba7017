/*
 * Checks the gameplay effects of the secondary set after a client-side load. These are the slots
 * added to the inventory on joining a world, the armor and toughness attributes set at the end of
 * a player tick, the hurt handler's protection and wear, and the elytra started from the secondary
 * chest slot. Server players come from TestGame.serverPlayer and are filled through the
 * capability. The attribute and hurt tests also check that START ticks and players in a client
 * world leave everything unchanged.
 */
package com.calmero.secondaryarmor.event;

import static com.calmero.secondaryarmor.TestGame.armor;
import static com.calmero.secondaryarmor.TestGame.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calmero.secondaryarmor.TestGame;
import com.calmero.secondaryarmor.capability.ISecondaryArmor;
import com.calmero.secondaryarmor.gui.SlotSecondaryArmor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.CPacketEntityAction;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

/** J7, J9, J10, J11: the inventory slots, armor and toughness, protection and wear, the elytra. */
public class GameplayTest {

    @BeforeClass
    public static void loadMod() throws Exception {
        TestGame.load(Side.CLIENT, null);
    }

    private static void tick(EntityPlayer player) {
        // Posts the END phase, the phase the attribute update is expected to run on.
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    private static double armorValue(EntityPlayer player) {
        return player.func_110148_a(SharedMonsterAttributes.field_188791_g).getAttributeValue();
    }

    private static double toughness(EntityPlayer player) {
        return player.func_110148_a(SharedMonsterAttributes.field_189429_h).getAttributeValue();
    }

    /** The four diamond pieces, each with Protection IV; a null item leaves the slot empty. */
    private static EntityPlayerMP playerWearing(Item... pieces) {
        EntityPlayerMP player = TestGame.serverPlayer();
        // Each item goes in the slot that matches its position in the arguments.
        for (int i = 0; i < pieces.length; i++) {
            if (pieces[i] != null) {
                ItemStack stack = new ItemStack(pieces[i]);
                stack.addEnchantment(0, 4);
                armor(player).setArmor(i, stack);
            }
        }
        return player;
    }

    @Test
    public void joiningAWorldAddsFourSlotsOncePerContainer() {
        EntityPlayerMP player = TestGame.serverPlayer();
        // The container is taken before this second spawn. serverPlayer already spawned the player
        // once, so four slots rather than eight show that joining again adds none.
        Container container = player.field_71069_bz;
        player.field_70170_p.spawnEntity(player);
        assertEquals(4, container.field_75151_b.size());
        assertEquals(4, container.field_75153_a.size());
        for (int i = 0; i < 4; i++) {
            SlotSecondaryArmor slot = (SlotSecondaryArmor) container.field_75151_b.get(i);
            // Each slot sits at x -22, left of the GUI's origin, and slots are 18 pixels apart, so
            // y is 8, 26, 44 and 62.
            assertEquals(-22, slot.xPos);
            assertEquals(8 + 18 * i, slot.yPos);
            assertEquals(i, slot.field_75222_d);
        }

        SlotSecondaryArmor head = (SlotSecondaryArmor) container.field_75151_b.get(0);
        ItemStack helmet = new ItemStack(Items.DIAMOND_HELMET);
        // The head slot takes a helmet or field_190927_a and refuses boots and a stick, and
        // func_75219_a must give 1.
        assertTrue(head.isItemValid(helmet));
        assertTrue(head.isItemValid(ItemStack.field_190927_a));
        assertFalse(head.isItemValid(new ItemStack(Items.DIAMOND_BOOTS)));
        assertFalse(head.isItemValid(new ItemStack(Items.STICK)));
        assertEquals(1, head.func_75219_a());
        head.putStack(helmet);
        // putStack must write straight through to the capability, storing the very same stack.
        assertSame(helmet, armor(player).getArmor(ISecondaryArmor.SLOT_HEAD));
    }

    @Test
    public void setAddsItsArmorAndToughnessAndAChangeReplacesThem() {
        EntityPlayerMP player = playerWearing(Items.DIAMOND_HELMET, Items.DIAMOND_CHESTPLATE);
        tick(player);
        // Worked: a diamond helmet gives 3 armor and a chestplate 8, so 11, with 2 toughness each
        // for 4.
        assertEquals(11, armorValue(player), 0);
        assertEquals(4, toughness(player), 0);

        armor(player).setArmor(1, ItemStack.field_190927_a);
        tick(player);
        // With the chestplate gone the values drop to the helmet's 3 and 2, so each tick replaces
        // the set's bonus instead of adding to it.
        assertEquals(3, armorValue(player), 0);
        assertEquals(2, toughness(player), 0);

        armor(player).setArmor(0, ItemStack.field_190927_a);
        tick(player);
        assertEquals(0, armorValue(player), 0);
        assertEquals(0, toughness(player), 0);
    }

    @Test
    public void startPhaseAndClientWorldLeaveTheAttributes() {
        EntityPlayerMP player = playerWearing(Items.DIAMOND_HELMET);
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        EntityPlayerMP remote = new EntityPlayerMP(new World(true));
        armor(remote).setArmor(0, new ItemStack(Items.DIAMOND_HELMET));
        tick(remote);
        // Neither a START tick nor a tick for a player in a client world may add the helmet's
        // armor.
        assertEquals(0, armorValue(player), 0);
        assertEquals(0, armorValue(remote), 0);
    }

    @Test
    public void hurtIsReducedByTheSetsProtectionAndWearsEachPiece() {
        EntityPlayerMP player = playerWearing(Items.DIAMOND_HELMET, Items.DIAMOND_CHESTPLATE, Items.DIAMOND_LEGGINGS, Items.DIAMOND_BOOTS);
        // The boots start at their max damage, so one point of wear breaks them and empties slot
        // 3.
        armor(player).getArmor(3).setItemDamage(Items.DIAMOND_BOOTS.getMaxDamage());
        LivingHurtEvent event = new LivingHurtEvent(player, new DamageSource("generic"), 10.0F);
        post(event);
        // Protection 4 x IV = 16: 10 x (1 - 16/25) = 3.6, and each piece loses max(1, round(3.6 / 4)) = 1.
        assertEquals(3.6F, event.getAmount(), 1e-4);
        for (int i = 0; i < 3; i++) {
            assertEquals(1, armor(player).getArmor(i).getItemDamage());
        }
        assertTrue(armor(player).getArmor(3).func_190926_b());
    }

    @Test
    public void unblockableCreativeZeroAndClientDamageChangeNothing() {
        EntityPlayerMP player = playerWearing(Items.DIAMOND_HELMET);
        EntityPlayerMP remote = new EntityPlayerMP(new World(true));
        armor(remote).setArmor(0, new ItemStack(Items.DIAMOND_HELMET));
        // Four cases the handler must leave alone: damage that bypasses armor, damage allowed in
        // creative mode, a zero amount, and a player in a client world.
        LivingHurtEvent[] events = {
                new LivingHurtEvent(player, new DamageSource("outOfWorld").setDamageBypassesArmor(), 10.0F),
                new LivingHurtEvent(player, new DamageSource("creative").setDamageAllowedInCreativeMode(), 10.0F),
                new LivingHurtEvent(player, new DamageSource("generic"), 0.0F),
                new LivingHurtEvent(remote, new DamageSource("generic"), 10.0F)};
        for (LivingHurtEvent event : events) {
            float amount = event.getAmount();
            post(event);
            assertEquals(amount, event.getAmount(), 0);
        }
        // None of these cases may wear either helmet.
        assertEquals(0, armor(player).getArmor(0).getItemDamage());
        assertEquals(0, armor(remote).getArmor(0).getItemDamage());
    }

    @Test
    public void elytraInTheSecondaryChestSlotStartsGlidingAndWears() {
        EntityPlayerSP client = TestGame.clientPlayer();
        ItemStack elytra = new ItemStack(Items.ELYTRA);
        armor(client).setArmor(1, elytra);
        // field_74314_A stays pressed for every tick below, so only the changed conditions can
        // stop a second packet.
        Minecraft.func_71410_x().field_71474_y.field_74314_A.pressed = true;
        TickEvent.ClientTickEvent clientTick = new TickEvent.ClientTickEvent(TickEvent.Phase.END);
        post(clientTick);
        // The first tick must send exactly one action, and it must be START_FALL_FLYING.
        assertEquals(1, client.field_71174_a.sent.size());
        assertEquals(CPacketEntityAction.Action.START_FALL_FLYING, ((CPacketEntityAction) client.field_71174_a.sent.get(0)).getAction());

        // Three ticks that must each send nothing: one with field_70122_E set, one with an elytra
        // also in the vanilla chest slot, and one with the secondary elytra one below its max
        // damage.
        client.field_70122_E = true;
        post(clientTick);
        client.field_70122_E = false;
        client.setItemStackToSlot(EntityEquipmentSlot.CHEST, new ItemStack(Items.ELYTRA));
        post(clientTick);
        client.setItemStackToSlot(EntityEquipmentSlot.CHEST, ItemStack.field_190927_a);
        elytra.setItemDamage(Items.ELYTRA.getMaxDamage() - 1);
        post(clientTick);
        assertEquals(1, client.field_71174_a.sent.size());

        EntityPlayerMP server = playerWearing(null, Items.ELYTRA);
        server.elytraFlying = true;
        // Over 40 ticks with world times 1 to 40 the flying elytra must lose 2 points, one for
        // every 20 ticks.
        for (int time = 1; time <= 40; time++) {
            server.field_70170_p.setTotalWorldTime(time);
            tick(server);
        }
        assertEquals(2, armor(server).getArmor(1).getItemDamage());
    }
}
