// Stand-in for Minecraft's ModelBiped: its seven parts.
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {

    public ModelRenderer field_78116_c = new ModelRenderer(this, 0, 0);
    public ModelRenderer field_178720_f = new ModelRenderer(this, 32, 0);
    public ModelRenderer field_78115_e = new ModelRenderer(this, 16, 16);
    public ModelRenderer field_178723_h = new ModelRenderer(this, 40, 16);
    public ModelRenderer field_178724_i = new ModelRenderer(this, 40, 16);
    public ModelRenderer field_178721_j = new ModelRenderer(this, 0, 16);
    public ModelRenderer field_178722_k = new ModelRenderer(this, 0, 16);

    /**
     * Ignores modelSize; Minecraft grows every part's box by it.
     */
    public ModelBiped(float modelSize) {}
}
