// Stand-in for Minecraft 1.16.5: ChickenModel, the chicken model (head, bill, body, legs, wings).
package net.minecraft.client.renderer.entity.model;

import java.util.Arrays;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ChickenModel<T extends Entity> extends AgeableModel<T> {
	private final ModelRenderer head;
	private final ModelRenderer body;
	private final ModelRenderer rightLeg;
	private final ModelRenderer leftLeg;
	private final ModelRenderer rightWing;
	private final ModelRenderer leftWing;
	private final ModelRenderer bill;

	public ChickenModel() {
		this.head = new ModelRenderer(this, 0, 0);
		this.head.func_228301_a_(-2.0F, -6.0F, -2.0F, 4.0F, 6.0F, 3.0F, 0.0F);
		this.head.func_78793_a(0.0F, 15.0F, -4.0F);
		this.bill = new ModelRenderer(this, 14, 0);
		this.bill.func_228301_a_(-2.0F, -4.0F, -4.0F, 4.0F, 2.0F, 2.0F, 0.0F);
		this.bill.func_78793_a(0.0F, 15.0F, -4.0F);
		this.body = new ModelRenderer(this, 0, 9);
		this.body.func_228301_a_(-3.0F, -4.0F, -3.0F, 6.0F, 8.0F, 6.0F, 0.0F);
		this.body.func_78793_a(0.0F, 16.0F, 0.0F);
		this.rightLeg = new ModelRenderer(this, 26, 0);
		this.rightLeg.func_228300_a_(-1.0F, 0.0F, -3.0F, 3.0F, 5.0F, 3.0F);
		this.rightLeg.func_78793_a(-2.0F, 19.0F, 1.0F);
		this.leftLeg = new ModelRenderer(this, 26, 0);
		this.leftLeg.func_228300_a_(-1.0F, 0.0F, -3.0F, 3.0F, 5.0F, 3.0F);
		this.leftLeg.func_78793_a(1.0F, 19.0F, 1.0F);
		this.rightWing = new ModelRenderer(this, 24, 13);
		this.rightWing.func_228300_a_(0.0F, 0.0F, -3.0F, 1.0F, 4.0F, 6.0F);
		this.rightWing.func_78793_a(-4.0F, 13.0F, 0.0F);
		this.leftWing = new ModelRenderer(this, 24, 13);
		this.leftWing.func_228300_a_(-1.0F, 0.0F, -3.0F, 1.0F, 4.0F, 6.0F);
		this.leftWing.func_78793_a(4.0F, 13.0F, 0.0F);
	}

	@Override
	protected Iterable<ModelRenderer> func_225602_a_() {
		// The game's chicken also has a chin part drawn with the head and turned with it; this
		// model has none.
		return Arrays.asList(this.head, this.bill);
	}

	@Override
	protected Iterable<ModelRenderer> func_225600_b_() {
		return Arrays.asList(this.body, this.rightLeg, this.leftLeg, this.rightWing, this.leftWing);
	}

	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
		this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		this.bill.func_217177_a(this.head);
		this.body.field_78795_f = ((float) Math.PI / 2F);
		this.rightLeg.field_78795_f = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.leftLeg.field_78795_f = (float) Math.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.rightWing.field_78808_h = ageInTicks;
		this.leftWing.field_78808_h = -ageInTicks;
	}
}
