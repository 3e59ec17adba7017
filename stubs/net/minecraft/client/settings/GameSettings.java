// Stand-in for Minecraft's GameSettings: the jump key.
package net.minecraft.client.settings;

public class GameSettings {
    public final KeyBinding field_74314_A = new KeyBinding();
}
