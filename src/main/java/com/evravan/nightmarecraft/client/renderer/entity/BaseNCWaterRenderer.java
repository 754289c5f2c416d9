package com.evravan.nightmarecraft.client.renderer.entity;

import com.evravan.nightmarecraft.entities.NCWaterEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * The waters' version of BaseNCCreatureRenderer: scales the entity by its percent size and
 * draws it with the model provider's texture.
 */
public class BaseNCWaterRenderer<T extends NCWaterEntity> extends BaseGeoEntityRenderer<T> {

	public BaseNCWaterRenderer(EntityRendererManager renderManager, AnimatedGeoModel<T> modelProvider) {
		super(renderManager, modelProvider);
	}

	@Override
	public void renderEarly(T animatable, MatrixStack stackIn, float ticks, IRenderTypeBuffer renderTypeBuffer,
			IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue,
			float partialTicks) {
		// The same factor on all three axes, before super.renderEarly, so the whole model is drawn
		// at the entity's size.
		stackIn.func_227862_a_(animatable.getPercentSize(), animatable.getPercentSize(), animatable.getPercentSize());

		super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red,
				green, blue, partialTicks);
	}

	@Override
	public RenderType getRenderType(T animatable, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// The texture always comes from the model provider.
		return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
	}
}
