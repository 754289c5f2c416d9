/*
 * Draws the mini spider with a vanilla mob renderer whose model is scaled per entity, using one
 * fixed texture for all of them.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.MiniSpiderModel;
import com.evravan.nightmarecraft.entities.hostile.MiniSpiderEntity;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;

public class MiniSpiderRenderer extends MobRenderer<MiniSpiderEntity, MiniSpiderModel<MiniSpiderEntity>> {
	private static final ResourceLocation MINI_SPIDER_LOCATION = new ResourceLocation("nightmarecraft", "textures/entity/spider/mini_spider.png");

	public MiniSpiderRenderer(EntityRendererManager renderManagerIn) {
		// Uses the default model with a 0.25 shadow; the second constructor lets callers supply
		// another model or shadow size.
		super(renderManagerIn, new MiniSpiderModel<>(), 0.25F);
	}

	public MiniSpiderRenderer(EntityRendererManager renderManagerIn, MiniSpiderModel<MiniSpiderEntity> entityModelIn, float shadowSizeIn) {
		super(renderManagerIn, entityModelIn, shadowSizeIn);
	}

	public void func_225623_a_(MiniSpiderEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
		// Scales all three axes by getPercentSize before the base render, so the model is resized
		// evenly; a value of 0.5 draws it at half size on each axis.
		matrixStackIn.func_227862_a_(entityIn.getPercentSize(), entityIn.getPercentSize(), entityIn.getPercentSize());

		super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
	}

	public ResourceLocation func_110775_a(MiniSpiderEntity entity) {
		return MINI_SPIDER_LOCATION;
	}
}
