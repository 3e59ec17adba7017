// Stand-in for Minecraft's Gui; drawing is plain.
package net.minecraft.client.gui;

public class Gui {
    public static void func_73734_a(int left, int top, int right, int bottom, int color) {}
}
