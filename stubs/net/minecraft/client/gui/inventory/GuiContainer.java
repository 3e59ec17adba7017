// Stand-in for Minecraft's GuiContainer: guiLeft and guiTop, set when the host lays the screen out.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class GuiContainer extends GuiScreen {

    protected int field_147003_i;
    protected int field_147009_r;

    /** Centres the 176x166 screen. */
    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        field_147003_i = (width - 176) / 2;
        field_147009_r = (height - 166) / 2;
    }
}
