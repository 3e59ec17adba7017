// Stand-in for Minecraft's GlStateManager: keeps the current colour; the rest is plain.
package net.minecraft.client.renderer;

/**
 * Issues no OpenGL calls; Minecraft forwards each state change to OpenGL.
 */
public class GlStateManager {

    public enum SourceFactor { SRC_ALPHA }

    public enum DestFactor { ONE_MINUS_SRC_ALPHA }

    public static final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};

    public static void func_179094_E() {}

    public static void func_179121_F() {}

    public static void func_179109_b(float x, float y, float z) {}

    public static void func_179147_l() {}

    public static void func_179084_k() {}

    public static void func_187401_a(SourceFactor source, DestFactor dest) {}

    public static void func_179131_c(float red, float green, float blue, float alpha) {
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
    }
}
