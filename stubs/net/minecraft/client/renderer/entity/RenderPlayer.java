// Stand-in for Minecraft's RenderPlayer: made with the vanilla armor layer, as the game does.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;

public class RenderPlayer extends RenderLivingBase<AbstractClientPlayer> {

    public RenderPlayer(RenderManager renderManager, boolean useSmallArms) {
        super(new ModelBiped(0.0F));
        func_177094_a(new LayerBipedArmor(this));
    }
}
