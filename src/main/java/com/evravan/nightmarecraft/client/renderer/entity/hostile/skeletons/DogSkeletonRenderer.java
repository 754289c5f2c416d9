/*
 * Draws the dog skeleton with its GeckoLib model and places held items on its left_weapon and
 * right_weapon bones. renderEarly stores the entity, its off-hand stack as itemLeft and its
 * main-hand stack as itemRight for the bone pass. renderRecursively transforms the matrix for each
 * weapon bone, draws the matching item and pops back before the base renderer draws the bone.
 * While the entity swings or stabs, both items switch from an idle pose to a flipped, steeper
 * attack pose.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.skeletons;

import com.evravan.nightmarecraft.client.model.hostile.skeletons.DogSkeletonModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.skeletons.DogSkeletonEntity;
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

public class DogSkeletonRenderer extends BaseNCMonsterRenderer<DogSkeletonEntity> {
	/**
	 * The hand stacks are copied from the entity on each renderEarly call and read during the
	 * following bone pass.
	 */
	ItemStack itemLeft;
	ItemStack itemRight;
	
	/**
	 * Gives renderRecursively, which only gets bones, access to the swing, stab and alive flags.
	 * It is null until renderEarly first runs.
	 */
	DogSkeletonEntity entity;

	public DogSkeletonRenderer(EntityRendererManager renderManager) {
		super(renderManager, new DogSkeletonModel());
	}
	
	@Override
	public void renderEarly(DogSkeletonEntity animatable, MatrixStack stackIn, float ticks,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn,
			float red, float green, float blue, float partialTicks) {
		entity = animatable;
		itemRight = animatable.func_184586_b(Hand.MAIN_HAND);
		// Storing the state before the super call makes it available to everything the base
		// renderer triggers afterward.
		itemLeft = animatable.func_184586_b(Hand.OFF_HAND);
		super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green,
				blue, partialTicks);
	}

	@Override
	protected float getDeathMaxRotation(DogSkeletonEntity entityLivingBaseIn) {
		// Zero maximum death rotation keeps the dying body from tilting.
		return 0.0F;
	}
	
	@Override
	public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Bones other than the two weapon bones skip straight to the base renderer with the
		// incoming buffer.
		if(bone.getName().equals("left_weapon") || bone.getName().equals("right_weapon")) {
			// Everything pushed here is undone by the single pop after both branches.
			stack.func_227860_a_();
			float scale = 1.0F;
			float translateX = 0.0F;
			float translateY = 0.8F;
			float translateZ = 1.1F;
			float rotX = -65.0F;
			
			// Swing or stab picks the attack pose for both hands; otherwise the idle values above
			// are used.
			boolean stab = entity.getSwing() || entity.getStab();
			if(bone.getName().equals("left_weapon") && !bone.isHidden()) {
				if(stab) {
					// The attack pose flips Y with a -1 scale. Because the scale precedes the
					// translate, the Y offset of -0.20 becomes +0.20 in the rotated frame, and the
					// X tilt goes from 65 to 85 degrees.
					scale = -1.0F;
					translateX = 0.0F;
					translateY = -0.20F;
					translateZ = 1.25F;
					rotX = -85.0F;
				}
				stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(rotX));
				stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0));
                // This hand tilts +5 about Z and the other hand -5, so the items splay apart.
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(5));
                stack.func_227862_a_(1F, scale, 1F);
				stack.func_227861_a_(translateX, translateY, translateZ);
				
				// A missing or empty item skips only the draw; the transforms are still popped
				// below.
				if(itemLeft != null && !itemLeft.func_190926_b()) {
					// Each side uses the right-hand third-person transform, so only the matrix
					// above distinguishes the hands.
					Minecraft.func_71410_x().func_175599_af().func_229110_a_(itemLeft, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
				}
			}
			
			if(bone.getName().equals("right_weapon") && !bone.isHidden()) {
				// The pose values are locals computed per call, so this branch always starts from
				// the idle pose.
				if(stab) {
					scale = -1.0F;
					translateX = 0.0F;
					translateY = -0.20F;
					translateZ = 1.25F;
					rotX = -85.0F;
				}
				stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(rotX));
				stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0));
				stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-5));
                stack.func_227862_a_(1F, scale, 1F);
				stack.func_227861_a_(translateX, translateY, translateZ);
				
				if(itemRight != null && !itemRight.func_190926_b()) {
					Minecraft.func_71410_x().func_175599_af().func_229110_a_(itemRight, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
				}
			}
			// Pops the item transforms so the bone geometry keeps its incoming matrix.
			stack.func_227865_b_();
			// The item goes through rtb, so the bone then draws with a fresh builder from rtb for
			// whTexture in place of bufferIn, even when the weapon bone is hidden.
			bufferIn = rtb.getBuffer(RenderType.func_228638_b_(this.whTexture));
		}
		// dead entities are drawn with the plain overlay instead of the hurt tint
		int lightOverlay = entity.func_70089_S() ? packedOverlayIn : 655360;
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
	}
	
	/**
	 * The render type takes the model provider's texture for this entity; the textureLocation
	 * argument is not consulted.
	 */
	@Override
	public RenderType getRenderType(DogSkeletonEntity animatable, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.func_228640_c_(getGeoModelProvider().getTextureLocation(animatable));
    }
}
