// Stand-in for Minecraft 1.16.5: PlayerModel, the player model (biped plus wear layers, slim or wide arms).
package net.minecraft.client.renderer.entity.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends BipedModel<T> {
	/** modelParts */
	private final List<ModelRenderer> field_228286_w_ = new ArrayList<>();
	/** bipedLeftArmwear */
	public final ModelRenderer field_178734_a;
	/** bipedRightArmwear */
	public final ModelRenderer field_178732_b;
	/** bipedLeftLegwear */
	public final ModelRenderer field_178733_c;
	/** bipedRightLegwear */
	public final ModelRenderer field_178731_d;
	/** bipedBodyWear */
	public final ModelRenderer field_178730_v;
	/** smallArms */
	private final boolean field_178735_y;

	/**
	 * Unlike the 1.16.5 class, this constructor adds only the wear layers: the base arms and left
	 * leg are not rebuilt for the 64x64 layout or the slim width, and no cape part is made.
	 */
	public PlayerModel(float modelSize, boolean smallArmsIn) {
		super(RenderType::func_228640_c_, modelSize, 0.0F, 64, 64);
		this.field_178735_y = smallArmsIn;
		int armWidth = smallArmsIn ? 3 : 4;
		this.field_178734_a = new ModelRenderer(this, 48, 48);
		this.field_178734_a.func_228301_a_(-1.0F, -2.0F, -2.0F, armWidth, 12.0F, 4.0F, modelSize + 0.25F);
		this.field_178732_b = new ModelRenderer(this, 40, 32);
		this.field_178732_b.func_228301_a_(-3.0F, -2.0F, -2.0F, armWidth, 12.0F, 4.0F, modelSize + 0.25F);
		this.field_178733_c = new ModelRenderer(this, 0, 48);
		this.field_178733_c.func_228301_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, modelSize + 0.25F);
		this.field_178731_d = new ModelRenderer(this, 0, 32);
		this.field_178731_d.func_228301_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, modelSize + 0.25F);
		this.field_178730_v = new ModelRenderer(this, 16, 32);
		this.field_178730_v.func_228301_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, modelSize + 0.25F);
	}

	@Override
	public void accept(ModelRenderer modelRenderer) {
		// While the superclass constructor runs, this list is still null, so this stub drops those
		// parts; the 1.16.5 class creates the list at that point and keeps them.
		if (this.field_228286_w_ == null) {
			return;
		}
		this.field_228286_w_.add(modelRenderer);
	}

	@Override
	protected Iterable<ModelRenderer> func_225600_b_() {
		List<ModelRenderer> parts = new ArrayList<>();
		for (ModelRenderer part : super.func_225600_b_()) {
			parts.add(part);
		}
		parts.add(this.field_178733_c);
		parts.add(this.field_178731_d);
		parts.add(this.field_178734_a);
		parts.add(this.field_178732_b);
		parts.add(this.field_178730_v);
		return parts;
	}

	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		this.field_178733_c.func_217177_a(this.field_178722_k);
		this.field_178731_d.func_217177_a(this.field_178721_j);
		this.field_178734_a.func_217177_a(this.field_178724_i);
		this.field_178732_b.func_217177_a(this.field_178723_h);
		this.field_178730_v.func_217177_a(this.field_78115_e);
	}

	@Override
	public void func_178719_a(boolean visible) {
		super.func_178719_a(visible);
		this.field_178734_a.field_78806_j = visible;
		this.field_178732_b.field_78806_j = visible;
		this.field_178733_c.field_78806_j = visible;
		this.field_178731_d.field_78806_j = visible;
		this.field_178730_v.field_78806_j = visible;
	}

	public boolean hasSmallArms() {
		return this.field_178735_y;
	}
}
