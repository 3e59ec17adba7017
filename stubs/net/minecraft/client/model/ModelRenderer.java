// Stand-in for Minecraft's ModelRenderer: shown, mirror and angles kept; drawing is plain.
package net.minecraft.client.model;

public class ModelRenderer {

    public boolean field_78806_j = true;
    public boolean field_78809_i;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;

    public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {}

    /**
     * Stores nothing, unlike Minecraft, which keeps the rotation point.
     */
    public void func_78793_a(float rotationPointX, float rotationPointY, float rotationPointZ) {}

    public void func_78790_a(float offX, float offY, float offZ, int width, int height, int depth, float scaleFactor) {}

    public void func_78785_a(float scale) {}
}
