/*
 * Sets up the game for each test class. load makes a fresh temporary config directory, writes the
 * config text when some is given, creates the client Minecraft when the side is CLIENT, and then
 * hands the mod class, side and directory to Loader.load. The player helpers build a new world for
 * each player and spawn the player into it, so the world's join handling runs. clientPlayer also
 * makes that player the Minecraft instance's own player, and armor and assertSameStacks read and
 * compare the capability's slots.
 */
package com.calmero.secondaryarmor;

import static org.junit.Assert.assertTrue;

import com.calmero.secondaryarmor.capability.CapabilityHandler;
import com.calmero.secondaryarmor.capability.ISecondaryArmor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Loads the mod through the stand-in loader, once per test JVM as once per game, and brings
 * players into worlds so that the game's events reach the mod.
 */
public final class TestGame {

    /**
     * Replaced on every load, so it names only the file of the most recent load.
     */
    public static File configFile;

    /** A null configText leaves the config file missing. */
    public static void load(Side side, String configText) throws Exception {
        File configDir = Files.createTempDirectory("secondaryarmor").toFile();
        configFile = new File(configDir, "secondaryarmor.cfg");
        if (configText != null) {
            Files.write(configFile.toPath(), configText.getBytes(StandardCharsets.UTF_8));
        }
        if (side == Side.CLIENT) {
            // Created before loading so that func_71410_x has an instance to return when the
            // client setup runs.
            new Minecraft();
        }
        Loader.load("com.calmero.secondaryarmor.SecondaryArmorMod", side, configDir);
    }

    public static void post(Event event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    public static EntityPlayerMP serverPlayer() {
        World world = new World(false);
        EntityPlayerMP player = new EntityPlayerMP(world);
        world.spawnEntity(player);
        return player;
    }

    public static EntityPlayerSP clientPlayer() {
        World world = new World(true);
        EntityPlayerSP player = new EntityPlayerSP(world);
        world.spawnEntity(player);
        // Needs a Minecraft to exist, and here only a load with Side.CLIENT creates one.
        Minecraft.func_71410_x().field_71439_g = player;
        return player;
    }

    public static ISecondaryArmor armor(EntityPlayer player) {
        return CapabilityHandler.getSecondaryArmor(player);
    }

    public static void assertSameStacks(ISecondaryArmor expected, ISecondaryArmor actual) {
        for (int i = 0; i < ISecondaryArmor.SLOT_COUNT; i++) {
            assertTrue("slot " + i, ItemStack.areItemStacksEqual(expected.getArmor(i), actual.getArmor(i)));
        }
    }
}
