// Stand-in for Minecraft's LayerBipedArmor, the vanilla armor layer (plain).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;

public class LayerBipedArmor implements LayerRenderer<EntityLivingBase> {

    public LayerBipedArmor(RenderLivingBase<?> renderer) {}

    /**
     * Draws no armor; Minecraft draws each worn armor piece.
     */
    @Override
    public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks,
                              float ageInTicks, float netHeadYaw, float headPitch, float scale) {}

    @Override
    public boolean func_177142_b() {
        return false;
    }
}
