package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.SmallPiranhaEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;

/**
 * Builds a small fish from box parts and animates it every frame. The tail sways and the jaw opens
 * and closes following a sine of the entity's age, faster and wider out of water. Body, tail and
 * the two vertical fins are four separate root parts, while head, jaw and the side fins hang
 * beneath body.
 */
public class SmallPiranhaModel<T extends SmallPiranhaEntity> extends EntityModel<T> {
	private final ModelRenderer body;
	private final ModelRenderer bone2;
	private final ModelRenderer body_sub_1;
	private final ModelRenderer bone;
	private final ModelRenderer body_sub_3;
	private final ModelRenderer head;
	private final ModelRenderer jaw;
	private final ModelRenderer tail;
	private final ModelRenderer fin_top;
	private final ModelRenderer fin_bottom;

	public SmallPiranhaModel() {
		field_78090_t = 32;
		field_78089_u = 32;

		body = new ModelRenderer(this);
		// The body's two boxes run along z from -1 to 5 and from 5 to 6 in model space, so the
		// tail pivot at z = 6 sits at their rear end.
		body.func_78793_a(0.0F, 21.0F, 3.0F);
		body.func_78784_a(0, 0).func_228303_a_(-1.5F, -2.5F, -4.0F, 3.0F, 5.0F, 6.0F, 0.0F, false);
		body.func_78784_a(0, 0).func_228303_a_(-0.5F, -2.0F, 2.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);

		bone2 = new ModelRenderer(this);
		bone2.func_78793_a(-1.0F, 3.0F, 0.0F);
		body.func_78792_a(bone2);
		// The side fins are flat 2 by 2 planes. They are yawed by 0.7854 and -0.7854 radians,
		// about 45 degrees each way.
		setRotationAngle(bone2, 0.0F, 0.7854F, 0.0F);

		body_sub_1 = new ModelRenderer(this);
		body_sub_1.func_78793_a(0.0F, 0.0F, 0.0F);
		bone2.func_78792_a(body_sub_1);
		body_sub_1.func_78784_a(16, 4).func_228303_a_(0.1213F, -2.5F, -2.1213F, 2.0F, 2.0F, 0.0F, 0.0F, false);

		bone = new ModelRenderer(this);
		bone.func_78793_a(1.0F, 3.0F, 0.0F);
		body.func_78792_a(bone);
		setRotationAngle(bone, 0.0F, -0.7854F, 0.0F);

		body_sub_3 = new ModelRenderer(this);
		body_sub_3.func_78793_a(0.0F, 0.0F, 0.0F);
		bone.func_78792_a(body_sub_3);
		body_sub_3.func_78784_a(12, 4).func_228303_a_(-2.1213F, -2.5F, -2.1213F, 2.0F, 2.0F, 0.0F, 0.0F, false);

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 0.0F, -4.0F);
		body.func_78792_a(head);
		head.func_78784_a(18, 18).func_228303_a_(-1.5F, -2.0F, -2.0F, 3.0F, 3.0F, 2.0F, 0.0F, false);

		jaw = new ModelRenderer(this);
		jaw.func_78793_a(0.5F, 1.5F, 0.0F);
		head.func_78792_a(jaw);
		jaw.func_78784_a(12, 0).func_228303_a_(-2.5F, -0.5F, -2.5F, 4.0F, 1.0F, 3.0F, 0.0F, false);
		jaw.func_78784_a(0, 11).func_228303_a_(-2.5F, -2.5F, -2.5F, 4.0F, 2.0F, 3.0F, 0.0F, false);

		tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, 21.0F, 6.0F);
		tail.func_78784_a(14, 7).func_228303_a_(0.0F, -2.5F, 0.0F, 0.0F, 5.0F, 4.0F, 0.0F, false);

		fin_top = new ModelRenderer(this);
		fin_top.func_78793_a(0.0F, 18.5F, 1.0F);
		fin_top.func_78784_a(0, 11).func_228303_a_(0.0F, -3.75F, 0.0F, 0.0F, 4.0F, 5.0F, 0.0F, false);

		fin_bottom = new ModelRenderer(this);
		fin_bottom.func_78793_a(0.0F, 23.5F, 1.0F);
		fin_bottom.func_78784_a(10, 11).func_228303_a_(0.0F, 0.0F, 0.0F, 0.0F, 3.0F, 5.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
	float headPitch) {
		float ha = 1.0F;
		float sa = 1.0F;
		// Out of water the fish flaps faster and wider
		if (!entityIn.func_70090_H()) {
			ha = 1.3F;
			sa = 1.7F;
		}
		// Tail yaw is -ha * 0.25 * sin(sa * 0.6 * age). In water that gives 0.25 radians with a
		// period of about 10.5 ticks, and out of water 0.325 radians over about 6.2 ticks.
		this.tail.field_78796_g = -ha * 0.25F * MathHelper.func_76126_a(sa * 0.6F * ageInTicks);
		// The jaw uses sa for both its size and its speed. It swings 0.3 radians over about 63
		// ticks in water, and 0.51 radians over about 37 ticks out of it.
		this.jaw.field_78795_f = -sa * 0.3F * MathHelper.func_76126_a(sa * 0.1F * ageInTicks);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// All four roots must be drawn here because none is a child of another.
		body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		tail.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		fin_top.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		fin_bottom.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
