// Stand-in for Minecraft 1.16.5: QuadrupedModel, a four-legged model (head, body, legs).
package net.minecraft.client.renderer.entity.model;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class QuadrupedModel<T extends Entity> extends AgeableModel<T> {
	/** headModel */
	protected ModelRenderer field_78150_a = new ModelRenderer(this, 0, 0);
	/** body */
	protected ModelRenderer field_78148_b;
	/** legBackRight */
	protected ModelRenderer field_78149_c;
	/** legBackLeft */
	protected ModelRenderer field_78146_d;
	/** legFrontRight */
	protected ModelRenderer field_78147_e;
	/** legFrontLeft */
	protected ModelRenderer field_78144_f;

	/**
	 * The last six arguments are ignored here, and AgeableModel's no-argument constructor runs
	 * instead; the 1.16.5 class passes them on to AgeableModel to draw the child form.
	 */
	public QuadrupedModel(int height, float scale, boolean headScaled, float childHeadOffsetY, float childHeadOffsetZ, float childHeadScale, float childBodyScale, int childBodyOffsetY) {
		this.field_78150_a.func_228301_a_(-4.0F, -4.0F, -8.0F, 8.0F, 8.0F, 8.0F, scale);
		this.field_78150_a.func_78793_a(0.0F, (float) (18 - height), -6.0F);
		this.field_78148_b = new ModelRenderer(this, 28, 8);
		this.field_78148_b.func_228301_a_(-5.0F, -10.0F, -7.0F, 10.0F, 16.0F, 8.0F, scale);
		this.field_78148_b.func_78793_a(0.0F, (float) (17 - height), 2.0F);
		this.field_78149_c = leg(scale, -3.0F, 24 - height, 7.0F, height);
		this.field_78146_d = leg(scale, 3.0F, 24 - height, 7.0F, height);
		this.field_78147_e = leg(scale, -3.0F, 24 - height, -5.0F, height);
		this.field_78144_f = leg(scale, 3.0F, 24 - height, -5.0F, height);
	}

	private ModelRenderer leg(float scale, float x, int y, float z, int height) {
		ModelRenderer leg = new ModelRenderer(this, 0, 16);
		leg.func_228301_a_(-2.0F, 0.0F, -2.0F, 4.0F, (float) height, 4.0F, scale);
		leg.func_78793_a(x, (float) y, z);
		return leg;
	}

	@Override
	protected Iterable<ModelRenderer> func_225602_a_() {
		return Collections.singletonList(this.field_78150_a);
	}

	@Override
	protected Iterable<ModelRenderer> func_225600_b_() {
		return Arrays.asList(this.field_78148_b, this.field_78149_c, this.field_78146_d, this.field_78147_e, this.field_78144_f);
	}

	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.field_78150_a.field_78795_f = headPitch * ((float) Math.PI / 180F);
		this.field_78150_a.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		this.field_78148_b.field_78795_f = ((float) Math.PI / 2F);
		this.field_78149_c.field_78795_f = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.field_78146_d.field_78795_f = (float) Math.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.field_78147_e.field_78795_f = (float) Math.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.field_78144_f.field_78795_f = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
	}
}
