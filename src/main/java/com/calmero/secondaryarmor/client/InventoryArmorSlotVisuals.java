/*
 * Draws the backdrop for the extra armor slots on the player inventory screen each time its
 * background is drawn. The panel and the four slot frames are placed relative to the screen's left
 * and top edges, which getGuiPosition reads reflectively. The slot offsets and size come from
 * ArmorSlotInjector, so the art lines up with the slots that class places. If the position can't
 * be read, nothing is drawn.
 */
package com.calmero.secondaryarmor.client;

import com.calmero.secondaryarmor.SecondaryArmorMod;
import com.calmero.secondaryarmor.capability.ISecondaryArmor;
import com.calmero.secondaryarmor.event.ArmorSlotInjector;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Draws a framed background ("panel") to the left of the player inventory screen,
 * behind the extra secondary-armor slots, plus the vanilla armor-slot frames
 * (reused from inventory.png) for each slot.
 */
@SideOnly(Side.CLIENT)
public class InventoryArmorSlotVisuals {

    private static final ResourceLocation INVENTORY_TEXTURE = new ResourceLocation("textures/gui/container/inventory.png");

    private static final int PANEL_BORDER_COLOR = 0xFF373737;
    private static final int PANEL_FILL_COLOR = 0xFFC6C6C6;
    private static final int PANEL_PADDING = 3;

    /**
     * Resolved together and reset to null together on failure; fieldsResolved stays true, so no
     * later attempt is made.
     */
    private static Field guiLeftField;
    private static Field guiTopField;
    private static boolean fieldsResolved = false;
    private static boolean warnedOnce = false;

    @SubscribeEvent
    public void onDrawBackground(GuiScreenEvent.BackgroundDrawnEvent event) {
        // Only GuiInventory is handled; other container screens get no panel.
        if (!(event.getGui() instanceof GuiInventory)) {
            return;
        }
        GuiContainer gui = (GuiContainer) event.getGui();

        int[] pos = getGuiPosition(gui);
        if (pos == null) {
            return;
        }
        int guiLeft = pos[0];
        int guiTop = pos[1];

        // Screen coordinates of the top secondary slot; the panel and the frames are both measured
        // from here.
        int absoluteX = guiLeft + ArmorSlotInjector.SECONDARY_COLUMN_X;
        int absoluteY = guiTop + ArmorSlotInjector.ARMOR_ROW_Y;

        int panelX = absoluteX - PANEL_PADDING;
        int panelY = absoluteY - PANEL_PADDING;
        int panelWidth = 24; // slot is 18 wide; padding on each side
        // With 18-pixel slots this is 18 * 4 + 3 * 2 = 78, so equal padding shows above the first
        // slot and below the last. The width of 24 follows the same rule: 18 + 3 * 2.
        int panelHeight = ArmorSlotInjector.SLOT_SIZE * ISecondaryArmor.SLOT_COUNT + PANEL_PADDING * 2;

        drawPanelBackground(panelX, panelY, panelWidth, panelHeight);

        // The texture is bound here because drawTexturedRect only supplies texture coordinates.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(INVENTORY_TEXTURE);
        GlStateManager.func_179131_c(1f, 1f, 1f, 1f);

        // The vanilla armor slot frames sit at (7, 7 + 18*n) in inventory.png.
        for (int i = 0; i < ISecondaryArmor.SLOT_COUNT; i++) {
            // Each frame is copied from the matching vanilla frame. With 18-pixel slots, the chest
            // slot (i = 1) takes its source at (7, 25) and lands one slot below the head frame.
            drawTexturedRect(absoluteX, absoluteY + i * ArmorSlotInjector.SLOT_SIZE, 7, 7 + i * ArmorSlotInjector.SLOT_SIZE,
                    ArmorSlotInjector.SLOT_SIZE, ArmorSlotInjector.SLOT_SIZE);
        }
    }

    private static void drawPanelBackground(int x, int y, int width, int height) {
        // Thin dark border, then a lighter fill inside.
        Gui.func_73734_a(x, y, x + width, y + height, PANEL_BORDER_COLOR);
        // The fill is inset by one pixel on every side, so only a one-pixel ring of the border
        // colour stays visible.
        Gui.func_73734_a(x + 1, y + 1, x + width - 1, y + height - 1, PANEL_FILL_COLOR);
    }

    private static void drawTexturedRect(int x, int y, int u, int v, int width, int height) {
        // inventory.png is 256x256
        final float texScale = 1f / 256f;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g); // GL_QUADS
        // Vertices run bottom-left, bottom-right, top-right, top-left, with screen y growing
        // downward. Texture pixels are divided by 256, so v = 25 becomes about 0.098.
        buffer.func_181662_b(x, y + height, 0).func_187315_a(u * texScale, (v + height) * texScale).func_181675_d();
        buffer.func_181662_b(x + width, y + height, 0).func_187315_a((u + width) * texScale, (v + height) * texScale).func_181675_d();
        buffer.func_181662_b(x + width, y, 0).func_187315_a((u + width) * texScale, v * texScale).func_181675_d();
        buffer.func_181662_b(x, y, 0).func_187315_a(u * texScale, v * texScale).func_181675_d();
        tessellator.func_78381_a();
    }

    /**
     * Reads GuiContainer's private guiLeft/guiTop fields via reflection, resolved once
     * and cached. Returns null (rather than crashing) if the fields can't be read -
     * the slots keep working, just without the background frame art.
     */
    private int[] getGuiPosition(GuiContainer gui) {
        try {
            if (!fieldsResolved) {
                fieldsResolved = true;
                guiLeftField = ReflectionHelper.findField(GuiContainer.class, "guiLeft", "field_147003_i");
                guiTopField = ReflectionHelper.findField(GuiContainer.class, "guiTop", "field_147009_r");
            }
            if (guiLeftField == null || guiTopField == null) {
                return null;
            }
            // Only the Field objects are cached; the numbers are read from the given screen on
            // every call.
            return new int[] { guiLeftField.getInt(gui), guiTopField.getInt(gui) };
        } catch (Exception e) {
            guiLeftField = null;
            guiTopField = null;
            if (!warnedOnce) {
                warnedOnce = true;
                SecondaryArmorMod.LOGGER.warn("Secondary Armor: couldn't read the inventory screen's position, so the secondary armor slot frame art won't draw on this build. The slots themselves still work.", e);
            }
            return null;
        }
    }
}
