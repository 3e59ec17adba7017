// Stand-in for the game's start: loads the mod as Forge does, brings a player into a single-player world, ticks for a second.
package net.minecraft.client.main;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Unlike the game's real entry point, which parses launch options and runs the whole client, this
 * only loads one mod, spawns one player and posts twenty ticks.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        boolean server = args.length > 0 && "server".equals(args[0]);
        Minecraft mc = server ? null : new Minecraft();
        Loader.load("com.calmero.secondaryarmor.SecondaryArmorMod", server ? Side.SERVER : Side.CLIENT, new File("run/config"));

        World world = new World(false);
        EntityPlayerMP player = new EntityPlayerMP(world);
        world.spawnEntity(player);
        if (!server) {
            World clientWorld = new World(true);
            mc.field_71439_g = new EntityPlayerSP(clientWorld);
            clientWorld.spawnEntity(mc.field_71439_g);
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));

        for (int tick = 1; tick <= 20; tick++) {
            world.setTotalWorldTime(tick);
            for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
                if (!server) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, mc.field_71439_g));
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
                }
            }
        }
    }
}
