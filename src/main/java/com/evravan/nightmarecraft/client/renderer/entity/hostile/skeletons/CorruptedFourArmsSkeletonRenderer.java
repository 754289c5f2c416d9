/*
 * Draws the four-armed corrupted skeleton and hangs one held item from each of its four arm bones.
 * renderEarly caches the entity and the array from getAllItemsHold. renderRecursively maps
 * top_left_arm, bottom_left_arm, bottom_right_arm and top_right_arm to indices 0 to 3. It places
 * each item with its own fixed rotation and offset, then pops the matrix and hands the bone to the
 * base renderer. Unlike the two-handed skeleton renderers, there is no attack pose and no scaling.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.skeletons;

import com.evravan.nightmarecraft.client.model.hostile.skeletons.CorruptedFourArmsSkeletonModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.skeletons.CorruptedFourArmsSkeletonEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class CorruptedFourArmsSkeletonRenderer extends BaseNCMonsterRenderer<CorruptedFourArmsSkeletonEntity> {
	/**
	 * Stacks are indexed 0 top left, 1 bottom left, 2 bottom right and 3 top right. The array
	 * needs at least four entries, or drawing an arm bone throws ArrayIndexOutOfBoundsException; a
	 * null array throws NullPointerException.
	 */
	ItemStack[] arms;
	
	/**
	 * Cached so renderRecursively can check whether the entity is alive; it must be set by
	 * renderEarly first.
	 */
	CorruptedFourArmsSkeletonEntity entity;

	public CorruptedFourArmsSkeletonRenderer(EntityRendererManager renderManager) {
		super(renderManager, new CorruptedFourArmsSkeletonModel());
	}
	
	@Override
	public void renderEarly(CorruptedFourArmsSkeletonEntity animatable, MatrixStack stackIn, float ticks,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn,
			float red, float green, float blue, float partialTicks) {
		entity = animatable;
		// Read again every frame, so a changed stack shows on the next render.
		arms = animatable.getAllItemsHold();
		super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red, green,
				blue, partialTicks);
	}

	@Override
	protected float getDeathMaxRotation(CorruptedFourArmsSkeletonEntity entityLivingBaseIn) {
		// Zero maximum death rotation: the body gets no tilt while dying.
		return 0.0F;
	}
	
	@Override
	public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn, int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Each of these four names matches exactly one inner branch, so a call pushes at most one
		// set of item transforms.
		if(bone.getName().equals("top_left_arm") || bone.getName().equals("bottom_left_arm") || 
				bone.getName().equals("bottom_right_arm") || bone.getName().equals("top_right_arm")) {
			// Keeps the item transforms off the bone's own matrix until the pop below.
			stack.func_227860_a_();

			if(bone.getName().equals("top_left_arm") && !bone.isHidden()) {
				// The upper arms sit nearer the body: their Z offset is 0.4, against 0.75 for the
				// lower arms. Their X offset is positive on the left and negative on the right.
				stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-75F));
				stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0));
                stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0));
				// The translate follows the rotations, so (0.18, 0.15, 0.4) is measured along axes
				// already turned 75 degrees about X.
				stack.func_227861_a_(0.18, 0.15, 0.4);
				
				// A null or empty slot skips the draw, but the pushed transforms are still dropped
				// by the pop.
				if(arms[0] != null && !arms[0].func_190926_b()) {
					// All four arms use the right-hand third-person transform; only the matrix
					// above sets each arm apart.
					Minecraft.func_71410_x().func_175599_af().func_229110_a_(arms[0], ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
				}
			}
			
			if(bone.getName().equals("bottom_left_arm") && !bone.isHidden()) {
				// The lower left arm tilts less than the upper one: 65 degrees instead of 75.
				stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-65F));
				stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0));
				stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0));
				stack.func_227861_a_(0.22, 0.10, 0.75);
				
				if(arms[1] != null && !arms[1].func_190926_b()) {
					Minecraft.func_71410_x().func_175599_af().func_229110_a_(arms[1], ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
				}
			}
			
			if(bone.getName().equals("bottom_right_arm") && !bone.isHidden()) {
				stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-60));
				// This is the only arm with a Y turn, 5 degrees, on top of a 60-degree X tilt.
				stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(5));
				stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0));
				stack.func_227861_a_(-0.25, 0.20, 0.75);
				
				if(arms[2] != null && !arms[2].func_190926_b()) {
					Minecraft.func_71410_x().func_175599_af().func_229110_a_(arms[2], ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
				}
			}
			
			if(bone.getName().equals("top_right_arm") && !bone.isHidden()) {
				stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-65));
				stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0));
				stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0));
				// The upper right offset mirrors the upper left one in sign but not in size: -0.15
				// against 0.18.
				stack.func_227861_a_(-0.15, 0.15, 0.4);
				
				if(arms[3] != null && !arms[3].func_190926_b()) {
					Minecraft.func_71410_x().func_175599_af().func_229110_a_(arms[3], ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
				}
			}
			// Returns to the bone's incoming matrix so the item placement does not move the arm
			// geometry.
			stack.func_227865_b_();
			// The item draws through rtb, so the arm bone continues with a builder from rtb for
			// whTexture instead of the incoming bufferIn. This also happens for hidden arm bones.
			bufferIn = rtb.getBuffer(RenderType.func_228638_b_(this.whTexture));
		}
		// dead entities are drawn with the plain overlay instead of the hurt tint
		int lightOverlay = entity.func_70089_S() ? packedOverlayIn : 655360;
        super.renderRecursively(bone, stack, bufferIn, packedLightIn, lightOverlay, red, green, blue, alpha);
	}
	
	/**
	 * Uses the model provider's texture for this entity and ignores the textureLocation argument.
	 */
	@Override
	public RenderType getRenderType(CorruptedFourArmsSkeletonEntity animatable, float partialTicks, MatrixStack stack,
            IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn, ResourceLocation textureLocation) {
        return RenderType.func_228640_c_(getGeoModelProvider().getTextureLocation(animatable));
    }
}
