// Stand-in for Minecraft's ModelBase; drawing is plain.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class ModelBase {

    public int field_78090_t = 64;
    public int field_78089_u = 32;

    /**
     * Copies nothing; Minecraft copies swing, riding and child state.
     */
    public void func_178686_a(ModelBase model) {}

    public void func_78086_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks) {}

    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                             float netHeadYaw, float headPitch, float scale) {}
}
