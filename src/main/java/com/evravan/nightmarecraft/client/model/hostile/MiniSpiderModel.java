/*
 * Builds a small spider from box parts arranged in one tree, in a pose that never changes. The
 * constructor creates each part, sets its pivot relative to its parent, attaches it as a child,
 * and gives it a box and sometimes a tilt. Only the root part is drawn, and every other part
 * follows it. The left and right legs are built as mirror images of each other.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.MiniSpiderEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;

public class MiniSpiderModel<T extends MiniSpiderEntity> extends EntityModel<T> {
	/**
	 * Root of the part tree, pivoting at (0, 23, 1). Body is its only direct child, so drawing
	 * this part draws the whole spider.
	 */
	private final ModelRenderer entity;
	private final ModelRenderer body;
	private final ModelRenderer head;
	private final ModelRenderer cube_r1;
	private final ModelRenderer abdomen;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer left_leggroup;
	private final ModelRenderer left_leg;
	private final ModelRenderer cube_r4;
	private final ModelRenderer left_frontleg;
	private final ModelRenderer cube_r5;
	private final ModelRenderer left_backleg;
	private final ModelRenderer cube_r6;
	private final ModelRenderer right_leggroup;
	private final ModelRenderer right_leg;
	private final ModelRenderer cube_r7;
	private final ModelRenderer right_frontleg;
	private final ModelRenderer cube_r8;
	private final ModelRenderer right_backleg;
	private final ModelRenderer cube_r9;

	public MiniSpiderModel() {
		// The texture sheet is 32 by 32. Each offset below indexes into it, such as (17, 2), which
		// all six legs share.
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		entity = new ModelRenderer(this);
		entity.func_78793_a(0.0F, 23.0F, 1.0F);

		body = new ModelRenderer(this);
		// Pivots are relative to the parent. The body therefore sits at (0, 21.5, 0) in model
		// space, which is the root (0, 23, 1) plus (0, -1.5, -1).
		body.func_78793_a(0.0F, -1.5F, -1.0F);
		entity.func_78792_a(body);
		// The box covers x -2 to 2, y -1.5 to 1.5 and z -3 to 0 around the body pivot, which makes
		// it 4 by 3 by 3 units.
		body.func_78784_a(0, 11).func_228303_a_(-2.0F, -1.5F, -3.0F, 4.0F, 3.0F, 3.0F, 0.0F, false);

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, -1.25F, -1.9F);
		body.func_78792_a(head);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.5F, 1.75F, -0.1F);
		head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.2182F, 0.0F, 0.0F);
		cube_r1.func_78784_a(11, 14).func_228303_a_(-2.0F, -3.0F, -3.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		abdomen = new ModelRenderer(this);
		abdomen.func_78793_a(0.0F, 0.05F, 0.3F);
		body.func_78792_a(abdomen);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 0.25F, -1.25F);
		abdomen.func_78792_a(cube_r2);
		// The main abdomen box is 5 by 4 by 7 and starts 2 units behind its pivot. It is pitched
		// by 0.3534 radians, about 20 degrees.
		setRotationAngle(cube_r2, 0.3534F, 0.0F, 0.0F);
		cube_r2.func_78784_a(0, 0).func_228303_a_(-2.5F, -2.0F, 2.0F, 5.0F, 4.0F, 7.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, -0.05F, -1.4F);
		abdomen.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.1047F, 0.0F, 0.0F);
		cube_r3.func_78784_a(0, 17).func_228303_a_(-1.5F, -1.0F, 1.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);

		left_leggroup = new ModelRenderer(this);
		// The leg groups sit at x = 1.825 and x = -1.825, symmetric about the centre line. Within
		// each group, the front leg is 1 unit forward and the back leg 1 unit back along z.
		left_leggroup.func_78793_a(1.825F, 0.4F, -1.5F);
		body.func_78792_a(left_leggroup);

		left_leg = new ModelRenderer(this);
		left_leg.func_78793_a(0.0F, -0.05F, 0.0F);
		left_leggroup.func_78792_a(left_leg);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-0.1449F, 0.0945F, 0.0F);
		left_leg.func_78792_a(cube_r4);
		// A roll of 0.3927 radians (about 22.5 degrees) tips the 5-unit middle leg out of the
		// horizontal. This leg has no yaw.
		setRotationAngle(cube_r4, 0.0F, 0.0F, 0.3927F);
		cube_r4.func_78784_a(17, 2).func_228303_a_(-0.1343F, -0.6681F, -0.5F, 5.0F, 1.0F, 1.0F, 0.0F, false);

		left_frontleg = new ModelRenderer(this);
		left_frontleg.func_78793_a(0.125F, -0.05F, -1.0F);
		left_leggroup.func_78792_a(left_frontleg);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-0.1383F, -0.0741F, 0.0F);
		left_frontleg.func_78792_a(cube_r5);
		// The front and back legs add a yaw of the same size but opposite sign, 0.3927 and
		// -0.3927, so the three legs on a side spread apart.
		setRotationAngle(cube_r5, 0.0F, 0.3927F, 0.3927F);
		cube_r5.func_78784_a(17, 2).func_228303_a_(0.0146F, -0.4619F, -0.5352F, 5.0F, 1.0F, 1.0F, 0.0F, false);

		left_backleg = new ModelRenderer(this);
		left_backleg.func_78793_a(0.0F, 0.0F, 1.0F);
		left_leggroup.func_78792_a(left_backleg);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-0.0133F, -0.1241F, 0.0F);
		left_backleg.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, -0.3927F, 0.3927F);
		cube_r6.func_78784_a(17, 2).func_228303_a_(0.0146F, -0.4619F, -0.4648F, 5.0F, 1.0F, 1.0F, 0.0F, false);

		right_leggroup = new ModelRenderer(this);
		right_leggroup.func_78793_a(-1.825F, 0.4F, -1.5F);
		body.func_78792_a(right_leggroup);

		right_leg = new ModelRenderer(this);
		right_leg.func_78793_a(0.25F, -0.05F, 0.0F);
		right_leggroup.func_78792_a(right_leg);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-0.1051F, 0.0945F, 0.0F);
		right_leg.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, -0.3927F);
		// The right legs mirror the left ones. Roll and yaw signs are flipped, and the box spans x
		// -4.8657 to 0.1343, the reverse of the left's -0.1343 to 4.8657. The mirror flag flips
		// the texture to match.
		cube_r7.func_78784_a(17, 2).func_228303_a_(-4.8657F, -0.6681F, -0.5F, 5.0F, 1.0F, 1.0F, 0.0F, true);

		right_frontleg = new ModelRenderer(this);
		right_frontleg.func_78793_a(-0.125F, -0.05F, -1.0F);
		right_leggroup.func_78792_a(right_frontleg);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.1383F, -0.0741F, 0.0F);
		right_frontleg.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, -0.3927F, -0.3927F);
		cube_r8.func_78784_a(17, 2).func_228303_a_(-5.0146F, -0.4619F, -0.5352F, 5.0F, 1.0F, 1.0F, 0.0F, true);

		right_backleg = new ModelRenderer(this);
		right_backleg.func_78793_a(0.0F, 0.0F, 1.0F);
		right_leggroup.func_78792_a(right_backleg);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0133F, -0.1241F, 0.0F);
		right_backleg.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.3927F, -0.3927F);
		cube_r9.func_78784_a(17, 2).func_228303_a_(-5.0146F, -0.4619F, -0.4648F, 5.0F, 1.0F, 1.0F, 0.0F, true);
	}

	/**
	 * Left empty, so movement, age and head angles never change the pose.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the light and overlay arguments reach the parts. The colour and alpha arguments are
		// not passed on.
		entity.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
	}

	/**
	 * Sets all three rotation angles, in radians, in one call. It is used only while the parts are
	 * being built.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
