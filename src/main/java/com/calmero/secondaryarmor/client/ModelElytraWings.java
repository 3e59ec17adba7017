package com.calmero.secondaryarmor.client;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

/**
 * Simplified elytra wing model.
 * Folded slightly at rest, swept back when flying.
 */
public class ModelElytraWings extends ModelBase {

    /**
     * Angles in radians. 0.2617994 is π/12 (15°) and 0.6981317 is about 40°. A positive angle
     * swings the wing's lower end back.
     */
    private static final float POSE_RESTING = 0.2617994F;
    private static final float POSE_FLYING = 0.6981317F;

    private final ModelRenderer rightWing;
    private final ModelRenderer leftWing;

    public ModelElytraWings() {
        this.field_78090_t = 64;
        this.field_78089_u = 32;

        // Both wings use the same 10x20x2 box and texture offset. They are placed at +5 and -5 on
        // x, with their boxes extending in opposite directions.
        rightWing = new ModelRenderer(this, 22, 0);
        rightWing.field_78809_i = true;
        rightWing.func_78793_a(5.0F, 0.0F, 0.0F);
        rightWing.func_78790_a(-10.0F, 0.0F, 0.0F, 10, 20, 2, 1.0F);

        leftWing = new ModelRenderer(this, 22, 0);
        leftWing.func_78793_a(-5.0F, 0.0F, 0.0F);
        leftWing.func_78790_a(0.0F, 0.0F, 0.0F, 10, 20, 2, 1.0F);
    }

    /**
     * @param flying true when the player is elytra flying, false for the resting pose.
     */
    public void setPose(boolean flying) {
        // Both wings get the same single angle. The other two rotations are zeroed each time
        // because one model serves every player.
        float pose = flying ? POSE_FLYING : POSE_RESTING;
        rightWing.field_78795_f = pose;
        rightWing.field_78796_g = 0.0F;
        rightWing.field_78808_h = 0.0F;
        leftWing.field_78795_f = pose;
        leftWing.field_78796_g = 0.0F;
        leftWing.field_78808_h = 0.0F;
    }

    public void render(Entity entityIn, float scaleFactor) {
        // Paired with the call at the end, so the 0.125 z offset applies only to these wings.
        GlStateManager.func_179094_E();
        // Offset the wings from the body along the z axis
        GlStateManager.func_179109_b(0.0F, 0.0F, 0.125F);
        rightWing.func_78785_a(scaleFactor);
        leftWing.func_78785_a(scaleFactor);
        GlStateManager.func_179121_F();
    }
}
