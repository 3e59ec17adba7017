// Stand-in for Minecraft's GuiScreen.
package net.minecraft.client.gui;

public class GuiScreen extends Gui {
    public void func_146281_b() {}
}
