/*
 * Builds a hand-made box model for the angry hog and animates it each frame. The constructor
 * creates every part once, giving each a pivot, texture offsets in a 64x64 sheet and boxes, and
 * hangs the tail under the body and the ears under the head so they follow their parent. The
 * animation method writes head and leg rotations in radians, and the render method draws the body,
 * the four legs and the head, each carrying its children.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.AngryHogEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AngryHogModel<T extends AngryHogEntity> extends EntityModel<T> {
	private final ModelRenderer body;
	private final ModelRenderer tail;
	private final ModelRenderer legs1;
	private final ModelRenderer legs2;
	private final ModelRenderer legs3;
	private final ModelRenderer legs4;
	private final ModelRenderer head;
	private final ModelRenderer ears1;
	private final ModelRenderer ears2;
	private final ModelRenderer corn;

	public AngryHogModel() {
		// The texture sheet is 64 by 64 pixels; every texture offset below is a pixel position in
		// it.
		field_78090_t = 64;
		field_78089_u = 64;

		body = new ModelRenderer(this);
		// The pivot is relative to the model origin and the boxes after it are offsets from this
		// point, so with pivot z -1.7 the main box runs from z -7 to 7 and from x -3 to 3.
		body.func_78793_a(0.0F, 14.8F, -1.7F);
		body.func_78784_a(0, 0).func_228303_a_(-3.0F, -3.8F, -5.3F, 6.0F, 7.0F, 14.0F, 0.0F, false);
		body.func_78784_a(0, 21).func_228303_a_(-4.0F, -3.8F, -6.3F, 8.0F, 7.0F, 6.0F, 0.5F, false);
		body.func_78784_a(23, 15).func_228303_a_(0.0F, -5.8F, -8.3F, 0.0F, 2.0F, 8.0F, 0.0F, false);
		body.func_78784_a(22, 14).func_228303_a_(0.0F, -4.8F, -0.3F, 0.0F, 2.0F, 9.0F, 0.0F, false);

		tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, 1.2F, 8.7F);
		// Added as a child, so its pivot is relative to the body's pivot and it is drawn and moved
		// with the body.
		body.func_78792_a(tail);
		// Tilts the tail about X by 0.5672 radians, about 32.5 degrees; its boxes are placed in
		// this tilted frame.
		setRotationAngle(tail, 0.5672F, 0.0F, 0.0F);
		tail.func_78784_a(48, 16).func_228303_a_(-1.0F, 2.6318F, 0.4929F, 2.0F, 4.0F, 2.0F, -0.2F, false);
		tail.func_78784_a(31, 49).func_228303_a_(-0.5F, -3.7481F, 0.8966F, 1.0F, 9.0F, 1.0F, 0.0F, false);

		legs1 = new ModelRenderer(this);
		legs1.func_78793_a(-3.0F, 15.0F, 4.0F);
		// Each leg stacks three boxes down from its pivot at y 15: an upper part, a narrower lower
		// part and a slightly inflated end piece spanning y 22 to 24.
		legs1.func_78784_a(0, 34).func_228303_a_(-1.0F, -4.0F, -3.0F, 2.0F, 8.0F, 5.0F, 0.1F, false);
		legs1.func_78784_a(21, 46).func_228303_a_(-1.0F, 2.0F, -1.0F, 2.0F, 6.0F, 3.0F, 0.0F, false);
		legs1.func_78784_a(0, 47).func_228303_a_(-1.0F, 7.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.2F, false);

		legs2 = new ModelRenderer(this);
		legs2.func_78793_a(3.0F, 15.0F, 4.0F);
		legs2.func_78784_a(0, 0).func_228303_a_(-1.0F, -4.0F, -3.0F, 2.0F, 8.0F, 5.0F, 0.1F, false);
		legs2.func_78784_a(11, 46).func_228303_a_(-1.0F, 2.0F, -1.0F, 2.0F, 6.0F, 3.0F, 0.0F, false);
		legs2.func_78784_a(46, 29).func_228303_a_(-1.0F, 7.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.2F, false);

		legs3 = new ModelRenderer(this);
		legs3.func_78793_a(4.0F, 15.0F, -5.0F);
		legs3.func_78784_a(28, 37).func_228303_a_(0.0F, -3.0F, -3.0F, 2.0F, 7.0F, 5.0F, 0.1F, false);
		legs3.func_78784_a(42, 42).func_228303_a_(0.0F, 2.0F, -2.0F, 2.0F, 6.0F, 3.0F, 0.0F, false);
		legs3.func_78784_a(44, 0).func_228303_a_(0.0F, 7.0F, -2.0F, 2.0F, 2.0F, 3.0F, 0.2F, false);

		legs4 = new ModelRenderer(this);
		legs4.func_78793_a(-5.0F, 15.0F, -5.0F);
		legs4.func_78784_a(14, 34).func_228303_a_(0.0F, -3.0F, -3.0F, 2.0F, 7.0F, 5.0F, 0.1F, false);
		legs4.func_78784_a(41, 20).func_228303_a_(0.0F, 2.0F, -2.0F, 2.0F, 6.0F, 3.0F, 0.0F, false);
		legs4.func_78784_a(43, 34).func_228303_a_(0.0F, 7.0F, -2.0F, 2.0F, 2.0F, 3.0F, 0.2F, false);

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 12.0F, -6.0F);
		// Starting tilt of 0.2618 radians (15 degrees) about X; the animation method overwrites
		// this value from the head pitch each frame.
		setRotationAngle(head, 0.2618F, 0.0F, 0.0F);
		head.func_78784_a(26, 0).func_228303_a_(-3.0F, -2.1961F, -7.929F, 6.0F, 7.0F, 6.0F, 0.1F, false);
		head.func_78784_a(10, 35).func_228303_a_(2.0F, 3.1184F, -10.415F, 1.0F, 1.0F, 3.0F, 0.0F, false);
		head.func_78784_a(10, 35).func_228303_a_(-3.0F, 3.1184F, -10.415F, 1.0F, 1.0F, 3.0F, 0.0F, true);
		head.func_78784_a(28, 28).func_228303_a_(-2.0F, 0.4463F, -10.1874F, 4.0F, 4.0F, 5.0F, 0.0F, false);
		head.func_78784_a(40, 13).func_228303_a_(-2.0F, -0.533F, -10.7841F, 4.0F, 4.0F, 1.0F, 0.1F, false);
		head.func_78784_a(22, 18).func_228303_a_(0.0F, -4.041F, -7.7633F, 0.0F, 3.0F, 5.0F, 0.0F, false);

		ears1 = new ModelRenderer(this);
		ears1.func_78793_a(2.0F, -1.9319F, 0.5176F);
		head.func_78792_a(ears1);
		// Rolls the ear 0.7854 radians (45 degrees) about Z; ears2 uses the opposite sign and a
		// mirrored box so the pair is symmetric.
		setRotationAngle(ears1, 0.0F, 0.0F, -0.7854F);
		ears1.func_78784_a(0, 21).func_228303_a_(-4.3417F, -5.4324F, -6.3884F, 2.0F, 3.0F, 1.0F, 0.0F, false);

		ears2 = new ModelRenderer(this);
		ears2.func_78793_a(-2.0F, -1.9319F, 0.5176F);
		head.func_78792_a(ears2);
		setRotationAngle(ears2, 0.0F, 0.0F, 0.7854F);
		ears2.func_78784_a(0, 21).func_228303_a_(2.3417F, -5.4324F, -6.3884F, 2.0F, 3.0F, 1.0F, 0.0F, true);

		corn = new ModelRenderer(this);
		corn.func_78793_a(0.0F, 18.1737F, -15.9943F);
		corn.func_78784_a(24, 35).func_228303_a_(2.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, false);
		corn.func_78784_a(24, 35).func_228303_a_(-3.0F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.0F, true);
	}

	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                                  float headPitch) {
		// 0.017453292 is pi/180, turning degrees into radians: a 30 degree pitch becomes about
		// 0.524 radians.
		head.field_78795_f = headPitch * 0.017453292F;
		head.field_78796_g = netHeadYaw * 0.017453292F;
		// legs1 and legs3 sit on opposite sides and ends and share a phase, while legs2 and legs4
		// are shifted by pi, so diagonal pairs swing together; with limbSwing 0 and
		// limbSwingAmount 1, legs1 and legs3 get 1.4 radians and legs2 and legs4 get -1.4, and a
		// limbSwingAmount of 0 returns every leg to 0.
		legs1.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		legs2.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		legs4.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		legs3.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only parent parts are drawn here; the tail and ears render through the body and head.
		// The color and alpha arguments are not passed on.
		body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		legs1.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		legs2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		legs3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		legs4.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
	}

	/**
	 * Writes all three rotation angles, in radians, replacing any earlier values on that part.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
