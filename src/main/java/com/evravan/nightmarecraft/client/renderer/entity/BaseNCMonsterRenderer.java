/*
 * Scales each monster by its percent size, takes the texture from the model provider and, while
 * geckolib walks the bone tree, tilts the arm bones and draws held items at the hand bones. Each
 * visited bone's name is compared with the four name fields, so items show only on models with
 * matching bones; a hidden bone or an empty hand skips the extra work.
 */
package com.evravan.nightmarecraft.client.renderer.entity;

import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.util.RenderUtils;

/**
 * The monsters' version of BaseNCCreatureRenderer: scales monsters by their percent size and
 * draws their held items at the hand bones.
 */
public class BaseNCMonsterRenderer<T extends NCMonsterEntity> extends BaseGeoEntityRenderer<T> {
	/**
	 * Public and mutable, so a subclass can name different bones; the match is exact, through
	 * String.equals.
	 */
	public String rightArmBoneName = "rightArm";
	public String rightHandBoneName = "rightHand";
	public String leftArmBoneName = "leftArm";
	public String leftHandBoneName = "leftHand";
	
	public BaseNCMonsterRenderer(EntityRendererManager renderManager, AnimatedGeoModel<T> modelProvider) {
		super(renderManager, modelProvider);
	}
	
	@Override
	public void renderEarly(T animatable, MatrixStack stackIn, float ticks, IRenderTypeBuffer renderTypeBuffer,
			IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green, float blue,
			float partialTicks) {
		// A percent size of 0.5 draws the whole model at half size, since the scale is pushed
		// before super.renderEarly.
		stackIn.func_227862_a_(animatable.getPercentSize(), animatable.getPercentSize(), animatable.getPercentSize());
		
		super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn, red,
				green, blue, partialTicks);
	}
	
	@Override
	public RenderType getRenderType(T animatable, float partialTicks, MatrixStack stack,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLightIn,
			ResourceLocation textureLocation) {
		return RenderType.func_228640_c_(this.getGeoModelProvider().getTextureLocation(animatable));
	}
	
	@Override
	public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha) {
		// Confines the arm tilt to this bone's own drawing through super; the pop at the end
		// undoes it before the next sibling.
		stack.func_227860_a_();
		
		// Right arm
		if (!bone.isHidden() && bone.getName().equals(rightArmBoneName)
				&& mainHand != null && !mainHand.func_190926_b()) {
			// Tilted 70 degrees about x around the bone's own pivot, so the arm swings forward
			// rather than around the model origin.
			RenderUtils.moveToPivot(bone, stack);
	        stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(70));
	        RenderUtils.moveBackFromPivot(bone, stack);
	    }

	    // Right hand
	    if (!bone.isHidden() && bone.getName().equals(rightHandBoneName)
				&& mainHand != null && !mainHand.func_190926_b()) {
	    	Minecraft mc = Minecraft.func_71410_x();
	    	// The item gets only the hand's pivot and rotation, not its translation or scale, and
	    	// this pop leaves the hand itself untouched.
	    	stack.func_227860_a_();
	    	RenderUtils.moveToPivot(bone, stack);
	        RenderUtils.rotate(bone, stack);
	        mc.func_175599_af().func_229110_a_(mainHand, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
	        stack.func_227865_b_();
	        // This rtb buffer for whTexture, not the one passed in, is what super receives for
	        // this bone.
	        bufferIn = rtb.getBuffer(RenderType.func_228640_c_(whTexture));
	    }

	    // Left arm
	    if (!bone.isHidden() && bone.getName().equals(leftArmBoneName)
				&& offHand != null && !offHand.func_190926_b()) {
			RenderUtils.moveToPivot(bone, stack);
	        stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(70));
	        RenderUtils.moveBackFromPivot(bone, stack);
	    }

	    // Left hand
	    if (!bone.isHidden() && bone.getName().equals(leftHandBoneName)
				&& offHand != null && !offHand.func_190926_b()) {
	    	stack.func_227860_a_();
	    	Minecraft mc = Minecraft.func_71410_x();
	    	RenderUtils.moveToPivot(bone, stack);
	        RenderUtils.rotate(bone, stack);
	        // Like the right hand, with the off-hand item and the left-hand transform.
	        mc.func_175599_af().func_229110_a_(offHand, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
	        stack.func_227865_b_();
	        bufferIn = rtb.getBuffer(RenderType.func_228640_c_(whTexture));
	    }

	    super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
		stack.func_227865_b_();
	}
}
