/*
 * Builds a small box-model fish and animates its tail and jaw from the entity's age. The
 * constructor sets a 32x32 texture sheet and builds a body tree holding two angled flat plates and
 * a head, which carries the jaw, plus three separate parts for the tail and the top and bottom
 * fins, placed in model coordinates. The animation method sets tail yaw and jaw pitch each frame,
 * and the render method draws the body tree and those three parts.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.PiranhaEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.math.MathHelper;

@SuppressWarnings("FieldCanBeLocal")
public class BigPiranhaModel<T extends PiranhaEntity> extends EntityModel<T> {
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

	public BigPiranhaModel() {
		field_78090_t = 32;
		field_78089_u = 32;

		body = new ModelRenderer(this);
		// Body pivot at y 21, z 3 fixes the other pivots: the rear box ends at z 3+3 = 6, where
		// the tail pivots, and the main box's top and bottom at y 18 and 24 give the fin pivots.
		body.func_78793_a(0.0F, 21.0F, 3.0F);
		body.func_78784_a(0, 0).func_228303_a_(-1.5F, -3.0F, -4.0F, 3.0F, 6.0F, 6.0F, 0.0F, false);
		body.func_78784_a(0, 0).func_228303_a_(-1.0F, -2.0F, 2.0F, 2.0F, 4.0F, 1.0F, 0.0F, false);

		bone2 = new ModelRenderer(this);
		bone2.func_78793_a(-1.0F, 3.0F, 0.0F);
		body.func_78792_a(bone2);
		// bone2 and bone are empty pivots turned plus and minus 0.7854 radians (45 degrees) in
		// yaw, each holding one flat 2x2 plate, so the two plates face opposite diagonals.
		setRotationAngle(bone2, 0.0F, 0.7854F, 0.0F);

		body_sub_1 = new ModelRenderer(this);
		body_sub_1.func_78793_a(0.0F, 0.0F, 0.0F);
		bone2.func_78792_a(body_sub_1);
		body_sub_1.func_78784_a(18, 0).func_228303_a_(0.1213F, -2.0F, -2.1213F, 2.0F, 2.0F, 0.0F, 0.0F, false);

		bone = new ModelRenderer(this);
		bone.func_78793_a(1.0F, 3.0F, 0.0F);
		body.func_78792_a(bone);
		setRotationAngle(bone, 0.0F, -0.7854F, 0.0F);

		body_sub_3 = new ModelRenderer(this);
		body_sub_3.func_78793_a(0.0F, 0.0F, 0.0F);
		bone.func_78792_a(body_sub_3);
		body_sub_3.func_78784_a(16, 18).func_228303_a_(-2.1213F, -2.0F, -2.1213F, 2.0F, 2.0F, 0.0F, 0.0F, false);

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 0.0F, -4.0F);
		// The head hangs from the body's front face at z -4 and the jaw hangs from the head, so
		// both are drawn through the body.
		body.func_78792_a(head);
		setRotationAngle(head, 0.0F, 0.0F, 0.0F);
		head.func_78784_a(18, 6).func_228303_a_(-1.5F, -2.0F, -3.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		jaw = new ModelRenderer(this);
		jaw.func_78793_a(0.5F, 1.5F, 0.0F);
		head.func_78792_a(jaw);
		jaw.func_78784_a(0, 27).func_228303_a_(-2.5F, -0.5F, -3.5F, 4.0F, 1.0F, 4.0F, 0.0F, false);
		jaw.func_78784_a(16, 26).func_228303_a_(-2.5F, -2.5F, -3.5F, 4.0F, 2.0F, 4.0F, 0.0F, false);

		tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, 21.0F, 6.0F);
		tail.func_78784_a(0, 12).func_228303_a_(0.0F, -2.5F, 0.0F, 0.0F, 5.0F, 4.0F, 0.0F, false);

		fin_top = new ModelRenderer(this);
		fin_top.func_78793_a(0.0F, 18.0F, 1.0F);
		fin_top.func_78784_a(0, 7).func_228303_a_(0.0F, -4.0F, 0.0F, 0.0F, 4.0F, 5.0F, 0.0F, false);

		fin_bottom = new ModelRenderer(this);
		fin_bottom.func_78793_a(0.0F, 24.0F, 1.0F);
		fin_bottom.func_78784_a(10, 10).func_228303_a_(0.0F, 0.0F, 0.0F, 0.0F, 3.0F, 5.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
								  float headPitch) {
		float tailScale = 1.0F;
		float speed = 1.0F;

		// When func_70090_H is false, both factors rise: the tail factor from 1 to 1.3 and the
		// speed from 1 to 1.7.
		if (!entityIn.func_70090_H()) {
			tailScale = 1.3F;
			speed = 1.7F;
		}

		// Tail yaw follows a sine of age, in the default case with amplitude 0.25 radians at 0.6
		// radians per tick, so at age 10 it is about -0.25*sin(6), roughly 0.07; in the other case
		// the amplitude is 0.325 at 1.02 per tick.
		this.tail.field_78796_g = -tailScale * 0.25F * MathHelper.func_76126_a(speed * 0.6F * ageInTicks);
		// Jaw pitch amplitude is speed*0.3 (0.3 or 0.51 radians) at speed*0.1 radians per tick, a
		// slower cycle than the tail's.
		this.jaw.field_78795_f = -speed * 0.3F * MathHelper.func_76126_a(speed * 0.1F * ageInTicks);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
                       float green, float blue, float alpha) {
		// The tail and fins have no parent, so each must be drawn here; the head and jaw come with
		// the body.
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
