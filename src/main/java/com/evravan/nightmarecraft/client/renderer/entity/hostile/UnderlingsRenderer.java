/*
 * Renders underling raiders through the shared monster renderer base and draws their held items on
 * two named bones. Each frame, renderEarly copies the entity's two hand stacks into fields. For a
 * visible bone named right_arm_hold or left_arm_hold, renderRecursively then draws the matching
 * stack with a local transform before drawing the bone. The item fields are shared by every entity
 * this instance draws, so renderEarly must refresh them before the bones are walked.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.UnderlingsModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.raiders.RaiderBaseEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.geo.render.built.GeoBone;

public class UnderlingsRenderer extends BaseNCMonsterRenderer<RaiderBaseEntity> {
	/**
	 * Both stacks start as ItemStack.field_190927_a and are overwritten on every renderEarly call.
	 */
	private ItemStack itemRight = ItemStack.field_190927_a;
	private ItemStack itemLeft = ItemStack.field_190927_a;

	public UnderlingsRenderer(EntityRendererManager renderManager) {
		super(renderManager, new UnderlingsModel());
	}

	@Override
	public void renderEarly(RaiderBaseEntity animatable, MatrixStack stackIn, float ticks,
			@Nullable IRenderTypeBuffer renderTypeBuffer, @Nullable IVertexBuilder vertexBuilder, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float partialTicks) {
		// The stacks are captured from the entity here because renderRecursively receives only
		// bones, not the entity.
		this.itemRight = animatable.func_184614_ca();
		this.itemLeft = animatable.func_184592_cb();

		super.renderEarly(animatable, stackIn, ticks, renderTypeBuffer, vertexBuilder, packedLightIn, packedOverlayIn,
				red, green, blue, partialTicks);
	}

	@Override
	public void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder bufferIn, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha) {

		if((bone.getName().equals("right_arm_hold") || bone.getName().equals("left_arm_hold")) && !bone.isHidden()) {
			// The push here and the pop after the item is drawn keep the -75 degree turn and the
			// hand offsets confined to the item, so the bone itself is drawn with the unchanged
			// matrix.
			stack.func_227860_a_();

			stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-75.0F));
			stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(0.0F));
			stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(0.0F));

			if(bone.getName().equals("right_arm_hold")) {
				// The right hand sits at x 0.4 and the left at x -0.4, with the same 0.35 and 0.7
				// on the other axes; a scale of 1 leaves the size unchanged.
				stack.func_227861_a_(0.4D, 0.35D, 0.7D);
				stack.func_227862_a_(1.0F, 1.0F, 1.0F);

				Minecraft.func_71410_x().func_175599_af().func_229110_a_(itemRight, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
			} else if(bone.getName().equals("left_arm_hold")) {
				stack.func_227861_a_(-0.4D, 0.35D, 0.7D);
				stack.func_227862_a_(1.0F, 1.0F, 1.0F);

				Minecraft.func_71410_x().func_175599_af().func_229110_a_(itemLeft, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, packedLightIn, packedOverlayIn, stack, rtb);
			}

			stack.func_227865_b_();

			// The bone is then drawn into a buffer fetched from rtb for whTexture, not into the
			// bufferIn that was passed in.
			bufferIn = rtb.getBuffer(RenderType.func_228638_b_(this.whTexture));
		}

		super.renderRecursively(bone, stack, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}
}
