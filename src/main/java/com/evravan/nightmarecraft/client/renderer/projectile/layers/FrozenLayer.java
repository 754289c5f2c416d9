/*
 * Draws an item over a living entity when the entity reports isFrozen or carries the FROSTY_EARWAX
 * effect. The layer hook forwards every argument to the static renderCommon, which can also be
 * called without a layer instance. That method offsets the stack, scales the item to the entity's
 * bounding box divided by its SizeEffect scale, and draws the item with the FIXED transform. It
 * then makes the stack call that matches the one at the start of the branch.
 */
package com.evravan.nightmarecraft.client.renderer.projectile.layers;

import com.evravan.nightmarecraft.ducks.LivingEntityDuck;
import com.evravan.nightmarecraft.effect.SizeEffect;
import com.evravan.nightmarecraft.init.ModEffects;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.AxisAlignedBB;

public class FrozenLayer<T extends LivingEntity, M extends EntityModel<T>> extends LayerRenderer<T, M> {

    public FrozenLayer(IEntityRenderer<T, M> entityRendererIn) {
        super(entityRendererIn);
    }

    /**
     * A single stack is built from Items.field_221770_cu when the class loads, and every entity
     * draws that same stack.
     */
    private static final ItemStack ice = Items.field_221770_cu.func_190903_i();

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLightIn, T entitylivingbaseIn,
            float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw,
            float headPitch) {

        renderCommon(matrixStack, buffer, packedLightIn, entitylivingbaseIn, limbSwing, limbSwingAmount,
                partialTicks, ageInTicks, netHeadYaw, headPitch);
    }

    public static <T extends LivingEntity> void renderCommon(MatrixStack matrixStack, IRenderTypeBuffer buffer,
            int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks,
            float ageInTicks, float netHeadYaw, float headPitch) {
        // Because of this cast, every entity that reaches this layer must implement
        // LivingEntityDuck, or a ClassCastException is thrown.
        if (((LivingEntityDuck) entitylivingbaseIn).isFrozen() || entitylivingbaseIn.func_70644_a(ModEffects.FROSTY_EARWAX.get())) {
            matrixStack.func_227860_a_();

            AxisAlignedBB bb = entitylivingbaseIn.func_174813_aQ();
            // Players are offset by 0.65 on the second axis and every other entity by 1.0, before
            // scaling.
            matrixStack.func_227861_a_(0,
                    (entitylivingbaseIn instanceof PlayerEntity ? .65f : 1f), 0);

            double scale = 2.4;
            // Each axis factor is 2.4 × extent ÷ SizeEffect.getScale. An extent of 0.6 at scale 1
            // gives 1.44, and a player's second axis is then multiplied by 0.8.
            double bbX = bb.func_216364_b() * 1 / SizeEffect.getScale(entitylivingbaseIn);
            double bbY = bb.func_216360_c() * 1 / SizeEffect.getScale(entitylivingbaseIn);
            double bbZ = bb.func_216362_d() * 1 / SizeEffect.getScale(entitylivingbaseIn);

            matrixStack.func_227862_a_((float) (scale * bbX),
                    (float) (scale * bbY * (entitylivingbaseIn instanceof PlayerEntity ? .8 : 1.0)),
                    (float) (scale * bbZ));

            Minecraft.func_71410_x().func_175599_af().func_229110_a_(ice, ItemCameraTransforms.TransformType.FIXED, packedLightIn,
                    OverlayTexture.field_229196_a_, matrixStack, buffer);
            // This pairs with the stack call at the top of the branch. Both sit inside the if, so
            // entities that don't match leave the stack unchanged.
            matrixStack.func_227865_b_();
        }
    }
}
