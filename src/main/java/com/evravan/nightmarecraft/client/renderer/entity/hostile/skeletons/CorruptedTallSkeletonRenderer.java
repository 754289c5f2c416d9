/*
 * Draws the corrupted tall skeleton and renders its held items one and a half times larger on the
 * left_weapon and right_weapon bones. renderEarly caches the entity, its main-hand stack as
 * itemRight and its off-hand stack as itemLeft. renderRecursively draws itemLeft at right_weapon
 * and itemRight at left_weapon. Both sides use one fixed pose, with the X offset and Z tilt
 * mirrored between them.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.skeletons;

import com.evravan.nightmarecraft.client.model.hostile.skeletons.CorruptedTallSkeletonModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.skeletons.CorruptedTallSkeletonEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class CorruptedTallSkeletonRenderer extends BaseNCMonsterRenderer<CorruptedTallSkeletonEntity> {
	/**
	 * Replaced from the entity's main and off hands on each renderEarly call; renderRecursively
	 * reads whatever the last call stored.
	 */
	ItemStack itemLeft;
	ItemStack itemRight;
	
	/**
	 * renderRecursively reads this to test whether the entity is alive, so renderEarly must have
	 * set it first.
	 */
	CorruptedTallSkeletonEntity entity;

	public CorruptedTallSkeletonRenderer(EntityRendererManager renderManager) {
		super(renderManager, new CorruptedTallSkeletonModel());
	}
	
	@Override
	public void renderEarly(CorruptedTallSkeletonEntity animatable, MatrixStack stackIn, float ticks,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn,
			float red, float green, float blue, float partialTicks) {
		entity = animatable;
		itemRight = animatable.func_184586_b(Hand.MAIN_HAND);
		itemLeft = animatable.func_184586_b(Hand.OFF_HAND);
		super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green,
				blue, partialTicks);
	}

	@Override
	protected float getDeathMaxRotation(CorruptedTallSkeletonEntity entityLivingBaseIn) {
		// A zero maximum means the death animation adds no tilt.
		return 0.0F;
	}
	
	@Override
	public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Only these two bones get an item; all others reach the base renderer unchanged.
		if(bone.getName().equals("left_weapon") || bone.getName().equals("right_weapon")) {
			stack.func_227860_a_();
			// One pose serves both sides, and these locals are not changed later in the method.
			float scale = 1.0F;
			float translateX = 0.06F;
			float translateY = 0.8F;
			float translateZ = 1.0F;
			float rotX = -65.0F;
			
			boolean stab = false;
			if(bone.getName().equals("right_weapon") && !bone.isHidden()) {
				// The rotations apply X, then Y (zero), then Z. Z is +5 on this bone and -5 on
				// left_weapon.
				stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(rotX));
				stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0));
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(5));
                // A uniform 1.5 scale before the translate also enlarges the offset. (0.06, 0.8,
                // 1.0) therefore moves the item by (0.09, 1.2, 1.5) in the rotated frame.
                stack.func_227862_a_(1.5F, scale * 1.5F, 1.5F);
				stack.func_227861_a_(translateX, translateY, translateZ);
				
				// This bone draws the off-hand stack. A null or empty stack draws nothing, and its
				// transforms are dropped by the pop.
				if(itemLeft != null && !itemLeft.func_190926_b()) {
					Minecraft.func_71410_x().func_175599_af().func_229110_a_(itemLeft, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
				}
			}
			
			if(bone.getName().equals("left_weapon") && !bone.isHidden()) {
				stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(rotX));
				stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0));
				stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-5));
                stack.func_227862_a_(1.5F, scale * 1.5F, 1.5F);
				// Negating translateX mirrors the side offset: -0.06, or -0.09 after the 1.5
				// scale.
				stack.func_227861_a_(-translateX, translateY, translateZ);
				
				// This bone draws the main-hand stack, again with the right-hand third-person
				// transform.
				if(itemRight != null && !itemRight.func_190926_b()) {
					Minecraft.func_71410_x().func_175599_af().func_229110_a_(itemRight, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
				}
			}
			// Restores the bone's incoming matrix so the item transforms do not move the bone
			// geometry.
			stack.func_227865_b_();
			// The item is drawn through rtb, so the bone continues with a builder from rtb for
			// whTexture rather than bufferIn, even when it is hidden.
			bufferIn = rtb.getBuffer(RenderType.func_228638_b_(this.whTexture));
		}
		// dead entities are drawn with the plain overlay instead of the hurt tint
		int lightOverlay = entity.func_70089_S() ? packedOverlayIn : 655360;
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
	}
	
	/**
	 * The texture comes from the model provider for this entity; the textureLocation argument is
	 * not used.
	 */
	@Override
	public RenderType getRenderType(CorruptedTallSkeletonEntity animatable, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.func_228640_c_(getGeoModelProvider().getTextureLocation(animatable));
    }
}
