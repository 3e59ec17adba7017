/*
 * Loads the mod once on the client side and checks the client-only parts: the proxy and listener
 * count, the written config and its in-game screen, the inventory slot panel, and the secondary
 * armor layer on each player renderer. textures and renderers are cached once and shared by all
 * tests. textures.lastBound is reset before each draw, so a null afterwards means nothing was
 * bound. Tests set SecondaryArmorConfig's static fields directly and call ArmorLayerToggler.apply
 * where the layers must follow. The @After step restores BOTH and full opacity, so each test
 * starts with one vanilla layer and one secondary layer per renderer.
 */
package com.calmero.secondaryarmor.client;

import static com.calmero.secondaryarmor.TestGame.armor;
import static com.calmero.secondaryarmor.TestGame.post;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calmero.secondaryarmor.SecondaryArmorMod;
import com.calmero.secondaryarmor.TestGame;
import com.calmero.secondaryarmor.capability.CapabilityHandler;
import com.calmero.secondaryarmor.capability.ISecondaryArmor;
import com.calmero.secondaryarmor.config.SecondaryArmorConfig;
import com.calmero.secondaryarmor.proxy.ClientProxy;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** J1, J3, J8, J12, J13, J14: the client's load, config screen, slot panel and armor layers. */
public class ClientTest {

    private static TextureManager textures;
    private static Collection<RenderPlayer> renderers;

    @BeforeClass
    public static void loadMod() throws Exception {
        TestGame.load(Side.CLIENT, null);
        textures = Minecraft.func_71410_x().func_110434_K();
        renderers = Minecraft.func_71410_x().func_175598_ae().getSkinMap().values();
    }

    @After
    public void showBothSets() {
        SecondaryArmorConfig.armorDisplayMode = "BOTH";
        SecondaryArmorConfig.secondaryArmorOpacity = 1.0F;
        // Applied again after the reset because a test may have left the vanilla layer detached.
        ArmorLayerToggler.apply();
    }

    private static long count(RenderPlayer renderer, Class<?> layerType) {
        // Counts by isInstance, so subclasses of the given layer type count too.
        return ArmorLayerToggler.getLayers(renderer).stream().filter(layerType::isInstance).count();
    }

    private static void assertLayers(long vanilla, long secondary) {
        for (RenderPlayer renderer : renderers) {
            assertEquals(vanilla, count(renderer, LayerBipedArmor.class));
            assertEquals(secondary, count(renderer, LayerSecondaryArmor.class));
        }
    }

    @Test
    public void clientLoadSetsUpEverything() throws Exception {
        assertEquals(ClientProxy.class, SecondaryArmorMod.proxy.getClass());
        assertTrue(CapabilityHandler.SECONDARY_ARMOR_CAPABILITY != null);
        // Three more listeners than the dedicated server registers.
        assertEquals(6, MinecraftForge.EVENT_BUS.listeners.size());
        // Two skin renderers are expected, and each must have one vanilla armor layer and one
        // secondary layer.
        assertEquals(2, renderers.size());
        assertLayers(1, 1);
        String config = new String(Files.readAllBytes(TestGame.configFile.toPath()), StandardCharsets.UTF_8);
        // The load found no file, so it wrote one with both settings commented and at their
        // defaults, BOTH and 1.0.
        assertTrue(config.contains("# Which armor to render") && config.contains("S:armorDisplayMode=BOTH"));
        assertTrue(config.contains("# Opacity of the rendered") && config.contains("S:secondaryArmorOpacity=1.0"));
    }

    @Test
    public void configScreenChangeIsSavedAndApplied() throws Exception {
        // The screen comes from the factory registered under the mod id, with a plain GuiScreen as
        // its parent, and its two elements must be the mode first and the opacity second.
        SecondaryArmorConfigGui gui = (SecondaryArmorConfigGui) Loader.GUI_FACTORIES.get(SecondaryArmorMod.MODID).createConfigGui(new GuiScreen());
        assertEquals(2, gui.configElements.size());
        IConfigElement mode = gui.configElements.get(0);
        assertEquals("armorDisplayMode", mode.getName());
        assertEquals("secondaryArmorOpacity", gui.configElements.get(1).getName());

        mode.set("SECONDARY_ONLY");
        // func_146281_b is expected to commit the edited element. The static field, the file on
        // disk and the layers all change, and SECONDARY_ONLY leaves 0 vanilla layers and 1
        // secondary layer.
        gui.func_146281_b();
        assertEquals("SECONDARY_ONLY", SecondaryArmorConfig.armorDisplayMode);
        String config = new String(Files.readAllBytes(TestGame.configFile.toPath()), StandardCharsets.UTF_8);
        assertTrue(config.contains("S:armorDisplayMode=SECONDARY_ONLY"));
        assertLayers(0, 1);
    }

    @Test
    public void secondaryOnlyDetachesTheVanillaLayerAndBothPutsItBackOnce() {
        SecondaryArmorConfig.armorDisplayMode = "SECONDARY_ONLY";
        ArmorLayerToggler.apply();
        assertLayers(0, 1);
        SecondaryArmorConfig.armorDisplayMode = "BOTH";
        // A second apply under BOTH must not add another vanilla layer.
        ArmorLayerToggler.apply();
        ArmorLayerToggler.apply();
        assertLayers(1, 1);
    }

    @Test
    public void inventoryScreenDrawsTheSlotPanel() {
        textures.lastBound = null;
        // A screen that is not the inventory must bind no texture.
        post(new GuiScreenEvent.BackgroundDrawnEvent(new GuiScreen()));
        assertNull(textures.lastBound);
        GuiInventory gui = new GuiInventory(TestGame.clientPlayer());
        // The inventory gets a world and a 376 by 266 size before drawing, and the panel is judged
        // only by the vanilla inventory texture it binds.
        gui.setWorldAndResolution(Minecraft.func_71410_x(), 376, 266);
        post(new GuiScreenEvent.BackgroundDrawnEvent(gui));
        assertEquals("minecraft:textures/gui/container/inventory.png", textures.lastBound.toString());
    }

    /** Records what the layer draws with: the parts shown and the colour. */
    private static class ProbeModel extends ModelBiped {
        /**
         * Holds one flag per biped part in a fixed order, read at render time, and the expected
         * arrays below index into this order.
         */
        boolean[] shown;
        float[] color;

        ProbeModel() {
            super(1.0F);
        }

        @Override
        public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
            shown = new boolean[] {field_78116_c.field_78806_j, field_178720_f.field_78806_j, field_78115_e.field_78806_j,
                    field_178723_h.field_78806_j, field_178724_i.field_78806_j, field_178721_j.field_78806_j, field_178722_k.field_78806_j};
            // Cloned so that later colour changes cannot alter what this render recorded.
            color = GlStateManager.color.clone();
        }
    }

    private static void draw(RenderPlayer renderer, EntityPlayerSP player, ISecondaryArmor armor, int slot, ItemStack stack) {
        textures.lastBound = null;
        armor.setArmor(slot, stack);
        renderer.doRender(player, 0.0F);
        // Emptied again so that the next draw renders only its own piece.
        armor.setArmor(slot, ItemStack.field_190927_a);
    }

    /** The right wing's x angle: the larger it is, the further back the wing's lower end swings. */
    private static float wingAngle(Object layer) throws Exception {
        Field wings = LayerSecondaryArmor.class.getDeclaredField("modelElytra");
        wings.setAccessible(true);
        Field wing = ModelElytraWings.class.getDeclaredField("rightWing");
        wing.setAccessible(true);
        // Reads the layer's private modelElytra and that model's private rightWing through
        // reflection.
        return ((ModelRenderer) wing.get(wings.get(layer))).field_78795_f;
    }

    @Test
    public void layerDrawsEachPieceOnItsOwnParts() throws Exception {
        EntityPlayerSP player = TestGame.clientPlayer();
        ISecondaryArmor armor = armor(player);
        RenderPlayer renderer = renderers.iterator().next();
        Object layer = ArmorLayerToggler.getLayers(renderer).stream().filter(l -> l instanceof LayerSecondaryArmor).findFirst().get();
        ProbeModel probe = new ProbeModel();
        for (String name : new String[] {"modelArmor", "modelArmorLegs"}) {
            Field field = LayerSecondaryArmor.class.getDeclaredField(name);
            field.setAccessible(true);
            // Both armor models become the same probe, so whichever one the layer picks for a slot
            // records the parts and the colour.
            field.set(layer, probe);
        }

        draw(renderer, player, armor, 0, new ItemStack(Items.DIAMOND_HELMET));
        // The helmet binds the first layer texture and shows only the first two parts. The
        // leggings bind the second texture and show the third, sixth and seventh parts.
        assertEquals("minecraft:textures/models/armor/diamond_layer_1.png", textures.lastBound.toString());
        assertArrayEquals(new boolean[] {true, true, false, false, false, false, false}, probe.shown);
        draw(renderer, player, armor, 2, new ItemStack(Items.DIAMOND_LEGGINGS));
        assertEquals("minecraft:textures/models/armor/diamond_layer_2.png", textures.lastBound.toString());
        assertArrayEquals(new boolean[] {false, false, true, false, false, true, true}, probe.shown);

        SecondaryArmorConfig.secondaryArmorOpacity = 0.5F;
        ItemStack leather = new ItemStack(Items.LEATHER_CHESTPLATE);
        Items.LEATHER_CHESTPLATE.setColor(leather, 0x336699);
        draw(renderer, player, armor, 1, leather);
        assertArrayEquals(new boolean[] {false, false, true, true, true, false, false}, probe.shown);
        // Worked colour: 0x336699 gives 0x33/255 = 0.2, 0x66/255 = 0.4 and 0x99/255 = 0.6, and the
        // alpha is the 0.5 opacity set above.
        assertArrayEquals(new float[] {0.2F, 0.4F, 0.6F, 0.5F}, probe.color, 1e-6F);
        draw(renderer, player, armor, 1, new ItemStack(Items.ELYTRA));
        assertEquals("minecraft:textures/entity/elytra.png", textures.lastBound.toString());
        // The angle with the player at rest is the base, and with elytraFlying set the same draw
        // must swing the wing further back.
        float resting = wingAngle(layer);
        player.elytraFlying = true;
        draw(renderer, player, armor, 1, new ItemStack(Items.ELYTRA));
        player.elytraFlying = false;
        assertTrue(wingAngle(layer) > resting);

        SecondaryArmorConfig.armorDisplayMode = "PRIMARY_ONLY";
        draw(renderer, player, armor, 0, new ItemStack(Items.DIAMOND_HELMET));
        // PRIMARY_ONLY must keep the layer from drawing, so nothing is bound.
        assertNull(textures.lastBound);
        SecondaryArmorConfig.armorDisplayMode = "BOTH";
        // The mode goes back to BOTH first, so that only the zero opacity can stop this draw.
        SecondaryArmorConfig.secondaryArmorOpacity = 0.0F;
        draw(renderer, player, armor, 0, new ItemStack(Items.DIAMOND_HELMET));
        assertNull(textures.lastBound);
    }

    @Test
    public void laterRendererGetsOneLayerAndServedOnesNoSecond() {
        // A renderer added to the skin map after loading, which the client tick handling is
        // expected to find.
        RenderPlayer late = new RenderPlayer(Minecraft.func_71410_x().func_175598_ae(), false);
        Minecraft.func_71410_x().func_175598_ae().getSkinMap().put("late", late);
        for (int tick = 0; tick < 40; tick++) {
            post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            // Twenty ticks in, the late renderer must already hold one secondary layer.
            if (tick == 19) {
                assertEquals(1, count(late, LayerSecondaryArmor.class));
            }
        }
        // After all forty ticks, every renderer in renderers still has exactly one of each layer.
        assertLayers(1, 1);
        // Taken out of the skin map so that later ticks and tests do not see it.
        Minecraft.func_71410_x().func_175598_ae().getSkinMap().remove("late");
    }
}
