/*
 * Draws a player's secondary armor set as an extra render layer on a RenderPlayer, translucent
 * according to the configured opacity. Each frame, the render callback reads the player's
 * secondary armor capability and walks its slots. Elytra go to a wing model. Armor items go to one
 * of two shared ModelBiped instances: renderArmorPiece resolves the texture, copies the player
 * model's pose, picks the visible parts through setPartsVisible, tints leather and draws with
 * alpha blending. Each draw pushes and pops GL state so the blend and color changes stay local to
 * it.
 */
package com.calmero.secondaryarmor.client;

import com.calmero.secondaryarmor.capability.CapabilityHandler;
import com.calmero.secondaryarmor.capability.ISecondaryArmor;
import com.calmero.secondaryarmor.capability.SecondaryArmor;
import com.calmero.secondaryarmor.config.SecondaryArmorConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemElytra;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class LayerSecondaryArmor implements LayerRenderer<AbstractClientPlayer> {

    private static final ResourceLocation ELYTRA_TEXTURE =
            new ResourceLocation("textures/entity/elytra.png");

    private final RenderPlayer renderPlayer;

    /**
     * Box inflation passed to the ModelBiped constructors: the legs model grows less (0.55) than
     * the model shared by head, chest and feet (1.05).
     */
    private static final float SECONDARY_GROWTH = 1.05F;
    private static final float SECONDARY_GROWTH_LEGS = 0.55F;

    /**
     * Every piece and every frame reuse these models, so their pose and part visibility must be
     * set again before each draw.
     */
    private final ModelBiped modelArmor = new ModelBiped(SECONDARY_GROWTH);
    private final ModelBiped modelArmorLegs = new ModelBiped(SECONDARY_GROWTH_LEGS);
    private final ModelElytraWings modelElytra = new ModelElytraWings();

    public LayerSecondaryArmor(RenderPlayer renderPlayer) {
        this.renderPlayer = renderPlayer;
    }

    @Override
    public void func_177141_a(AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                               float partialTicks, float ageInTicks, float netHeadYaw, float headPitch,
                               float scale) {
        // With PRIMARY_ONLY or an opacity of zero or less, nothing is drawn; BOTH, SECONDARY_ONLY
        // and any other string fall through and draw the secondary set.
        if ("PRIMARY_ONLY".equals(SecondaryArmorConfig.armorDisplayMode)
                || SecondaryArmorConfig.secondaryArmorOpacity <= 0.0F) {
            return;
        }

        ISecondaryArmor secondaryArmor = CapabilityHandler.getSecondaryArmor(player);
        // A player without the secondary armor capability has nothing to draw.
        if (secondaryArmor == null) {
            return;
        }

        for (int i = 0; i < ISecondaryArmor.SLOT_COUNT; i++) {
            ItemStack stack = secondaryArmor.getArmor(i);
            // Empty slots are skipped, so a set with only boots draws only the feet.
            if (stack.func_190926_b()) {
                continue;
            }

            Item item = stack.func_77973_b();
            // Only elytra and ItemArmor are drawn; any other item in a slot is ignored. For armor,
            // the slot index is mapped to the equipment slot that picks the texture layer, the
            // model and the visible parts.
            if (item instanceof ItemElytra) {
                renderElytra(player, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
            } else if (item instanceof ItemArmor) {
                EntityEquipmentSlot slot = SecondaryArmor.slotToEquipmentSlot(i);
                renderArmorPiece(player, stack, slot, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
            }
        }
    }

    private void renderElytra(AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                               float partialTicks, float ageInTicks, float netHeadYaw, float headPitch,
                               float scale) {
        // The texture must be bound before the model renders, and setPose sweeps the wings back
        // when func_184613_cA is true.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(ELYTRA_TEXTURE);

        modelElytra.setPose(player.func_184613_cA());

        GlStateManager.func_179094_E();
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        // White RGB leaves the texture's colors unchanged; only the alpha carries the configured
        // opacity.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, SecondaryArmorConfig.secondaryArmorOpacity);

        modelElytra.render(player, scale);

        // Color is reset to opaque white before blending is disabled and the matrix popped, so
        // later rendering does not inherit the translucent tint.
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    private void renderArmorPiece(AbstractClientPlayer player, ItemStack stack, EntityEquipmentSlot slot,
                                    float limbSwing, float limbSwingAmount, float partialTicks,
                                    float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        ItemArmor itemArmor = (ItemArmor) stack.func_77973_b();

        // Vanilla armor leaves the item's texture hook empty, so such a piece takes the texture
        // named after its material: "<domain>:textures/models/armor/<name>_layer_<1, 2 for LEGS>.png".
        String texture = itemArmor.getArmorTexture(stack, player, slot, null);
        // Example: with no texture from the hook, a material name "iron" has no domain, so
        // ResourceLocation gives "minecraft", and a LEGS piece resolves to
        // "minecraft:textures/models/armor/iron_layer_2.png".
        if (texture == null) {
            ResourceLocation material = new ResourceLocation(itemArmor.func_82812_d().func_179242_c());
            texture = material.func_110624_b() + ":textures/models/armor/" + material.func_110623_a()
                    + "_layer_" + (slot == EntityEquipmentSlot.LEGS ? 2 : 1) + ".png";
        }

        // The legs model grows less than the main one.
        ModelBiped model = slot == EntityEquipmentSlot.LEGS ? modelArmorLegs : modelArmor;

        // Copy the player model's attributes and pose onto the armor model
        model.func_178686_a(renderPlayer.func_177087_b());
        model.func_78086_a(player, limbSwing, limbSwingAmount, partialTicks);

        // Must run after the pose copy so that only this slot's parts draw.
        setPartsVisible(model, slot);

        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation(texture));

        float red = 1.0F;
        float green = 1.0F;
        float blue = 1.0F;

        // Only leather is tinted, using the stack's packed 0xRRGGBB color; e.g. 0x336699 gives red
        // 51/255 = 0.2, green 102/255 = 0.4, blue 153/255 = 0.6.
        if (itemArmor.func_82812_d() == ItemArmor.ArmorMaterial.LEATHER) {
            int color = itemArmor.func_82814_b(stack);
            red = (color >> 16 & 255) / 255.0F;
            green = (color >> 8 & 255) / 255.0F;
            blue = (color & 255) / 255.0F;
        }

        GlStateManager.func_179094_E();
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        GlStateManager.func_179131_c(red, green, blue, SecondaryArmorConfig.secondaryArmorOpacity);

        // Drawn with the tint from above and the config opacity as alpha.
        model.func_78088_a(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);

        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.func_179084_k();
        GlStateManager.func_179121_F();
    }

    private void setPartsVisible(ModelBiped model, EntityEquipmentSlot slot) {
        // All seven parts are hidden first because the shared model keeps whatever the previous
        // piece left visible.
        model.field_78116_c.field_78806_j = false;
        model.field_178720_f.field_78806_j = false;
        model.field_78115_e.field_78806_j = false;
        model.field_178723_h.field_78806_j = false;
        model.field_178724_i.field_78806_j = false;
        model.field_178721_j.field_78806_j = false;
        model.field_178722_k.field_78806_j = false;

        // Any slot outside these four cases leaves every part hidden, so the draw shows nothing.
        switch (slot) {
            case HEAD:
                model.field_78116_c.field_78806_j = true;
                model.field_178720_f.field_78806_j = true;
                break;
            case CHEST:
                model.field_78115_e.field_78806_j = true;
                model.field_178723_h.field_78806_j = true;
                model.field_178724_i.field_78806_j = true;
                break;
            // LEGS turns on the same body part as CHEST, but on the less inflated legs model.
            case LEGS:
                model.field_78115_e.field_78806_j = true;
                model.field_178721_j.field_78806_j = true;
                model.field_178722_k.field_78806_j = true;
                break;
            case FEET:
                model.field_178721_j.field_78806_j = true;
                model.field_178722_k.field_78806_j = true;
                break;
            default:
                break;
        }
    }

    @Override
    public boolean func_177142_b() {
        return false;
    }
}
