/*
 * Renders the skeleton cyclops through the Geo renderer base. renderEarly records the entity so
 * that the per-bone pass in renderRecursively can pick an overlay from it. Each frame therefore
 * relies on renderEarly running before the bones are walked. One renderer instance serves every
 * cyclops, so the stored entity is whichever one was drawn most recently. The render type comes
 * from the model provider's texture, and the death rotation is held at zero.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.skeleton_cyclops.SkeletonCyclopsModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nightmarecraft.entities.hostile.SkeletonCyclopsEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class SkeletonCyclopsRenderer extends BaseGeoEntityRenderer<SkeletonCyclopsEntity> {
	/**
	 * Holds the last entity passed to renderEarly. It stays null until the first renderEarly call,
	 * yet renderRecursively dereferences it on every bone.
	 */
	SkeletonCyclopsEntity entity;

	public SkeletonCyclopsRenderer(EntityRendererManager renderManager) {
		super(renderManager, new SkeletonCyclopsModel());
	}

	@Override
	public void renderEarly(SkeletonCyclopsEntity animatable, MatrixStack stackIn, float ticks,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn,
			float red, float green, float blue, float partialTicks) {
		// Only stores the entity; nothing else from the early pass is used.
		this.entity = animatable;
	}

	@Override
	public RenderType getRenderType(SkeletonCyclopsEntity animatable, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		// Ignores the textureLocation argument and uses the model provider's texture for this
		// entity instead.
		return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
	}

	@SuppressWarnings("unused")
	@Override
	public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Starts from the overlay passed in. The check below swaps in the fixed value 655360 when
		// the entity check fails, and every bone of that entity then gets the same overlay.
		int lightOverlay = packedOverlayIn;

		// Hurt red effect
		if (entity.func_70089_S()) {
			lightOverlay = packedOverlayIn;
		}
		else {
			lightOverlay = 655360;
		}

		super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
	}

	/**
	 * Returns zero whatever the entity is.
	 */
	@Override
	protected float getDeathMaxRotation(SkeletonCyclopsEntity entityLivingBaseIn) {
		return 0;
	}

	@SuppressWarnings("unused")
	private static void renderBlock(IVertexBuilder buffer, float opacity) {
		float red = 1.0F;
		float green = 0.0F;
		float blue = 0.0F;

		// Consecutive pairs of corners trace the twelve edges of the unit cube: four on the y=1
		// face, four on the y=0 face, then four uprights joining them. Every vertex carries the
		// fixed components 1, 0, 0 and the given opacity.
		buffer.func_225582_a_(0, 1.0, 0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(1.0, 1.0, 0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(1.0, 1.0, 0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(1.0, 1.0, 1.0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(1.0, 1.0, 1.0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(0, 1.0, 1.0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(0, 1.0, 1.0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(0, 1.0, 0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();

		buffer.func_225582_a_(1.0, 0, 0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(1.0, 0, 1.0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(1.0, 0, 1.0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(0, 0, 1.0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(0, 0, 1.0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(0, 0, 0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(0, 0, 0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(1.0, 0, 0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();

		buffer.func_225582_a_(1.0, 0, 1.0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(1.0, 1.0, 1.0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(1.0, 0, 0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(1.0, 1.0, 0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(0, 0, 1.0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(0, 1.0, 1.0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(0, 0, 0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
		buffer.func_225582_a_(0, 1.0, 0).func_227885_a_(1.0F, 0.0F, 0.0F, opacity).func_181675_d();
	}
}
