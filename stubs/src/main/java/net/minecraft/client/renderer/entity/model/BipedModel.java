// Stand-in for Minecraft 1.16.5: BipedModel, the humanoid model (head, body, arms, legs, arm poses).
package net.minecraft.client.renderer.entity.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;

public class BipedModel<T extends LivingEntity> extends AgeableModel<T> implements IHasArm, IHasHead {
	/** bipedHead */
	public ModelRenderer field_78116_c;
	/** bipedHeadwear */
	public ModelRenderer field_178720_f;
	/** bipedBody */
	public ModelRenderer field_78115_e;
	/** bipedRightArm */
	public ModelRenderer field_178723_h;
	/** bipedLeftArm */
	public ModelRenderer field_178724_i;
	/** bipedRightLeg */
	public ModelRenderer field_178721_j;
	/** bipedLeftLeg */
	public ModelRenderer field_178722_k;
	/** leftArmPose */
	public ArmPose field_187075_l = ArmPose.EMPTY;
	/** rightArmPose */
	public ArmPose field_187076_m = ArmPose.EMPTY;
	/** isSneak */
	public boolean field_228270_o_;
	/** swimAnimation */
	public float field_205061_a;

	public BipedModel(float modelSize) {
		this(RenderType::func_228644_e_, modelSize, 0.0F, 64, 32);
	}

	protected BipedModel(float modelSize, float yOffsetIn, int textureWidthIn, int textureHeightIn) {
		this(RenderType::func_228644_e_, modelSize, yOffsetIn, textureWidthIn, textureHeightIn);
	}

	public BipedModel(Function<ResourceLocation, RenderType> renderTypeIn, float modelSizeIn, float yOffsetIn, int textureWidthIn, int textureHeightIn) {
		super(renderTypeIn);
		this.field_78090_t = textureWidthIn;
		this.field_78089_u = textureHeightIn;
		this.field_78116_c = new ModelRenderer(this, 0, 0);
		this.field_78116_c.func_228301_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, modelSizeIn);
		this.field_78116_c.func_78793_a(0.0F, 0.0F + yOffsetIn, 0.0F);
		this.field_178720_f = new ModelRenderer(this, 32, 0);
		this.field_178720_f.func_228301_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, modelSizeIn + 0.5F);
		this.field_178720_f.func_78793_a(0.0F, 0.0F + yOffsetIn, 0.0F);
		this.field_78115_e = new ModelRenderer(this, 16, 16);
		this.field_78115_e.func_228301_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, modelSizeIn);
		this.field_78115_e.func_78793_a(0.0F, 0.0F + yOffsetIn, 0.0F);
		this.field_178723_h = new ModelRenderer(this, 40, 16);
		this.field_178723_h.func_228301_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, modelSizeIn);
		this.field_178723_h.func_78793_a(-5.0F, 2.0F + yOffsetIn, 0.0F);
		this.field_178724_i = new ModelRenderer(this, 40, 16);
		this.field_178724_i.field_78809_i = true;
		this.field_178724_i.func_228301_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, modelSizeIn);
		this.field_178724_i.func_78793_a(5.0F, 2.0F + yOffsetIn, 0.0F);
		this.field_178721_j = new ModelRenderer(this, 0, 16);
		this.field_178721_j.func_228301_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, modelSizeIn);
		this.field_178721_j.func_78793_a(-1.9F, 12.0F + yOffsetIn, 0.0F);
		this.field_178722_k = new ModelRenderer(this, 0, 16);
		this.field_178722_k.field_78809_i = true;
		this.field_178722_k.func_228301_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, modelSizeIn);
		this.field_178722_k.func_78793_a(1.9F, 12.0F + yOffsetIn, 0.0F);
	}

	@Override
	protected Iterable<ModelRenderer> func_225602_a_() {
		return Collections.singletonList(this.field_78116_c);
	}

	@Override
	protected Iterable<ModelRenderer> func_225600_b_() {
		return Arrays.asList(this.field_78115_e, this.field_178723_h, this.field_178724_i, this.field_178721_j, this.field_178722_k, this.field_178720_f);
	}

	/** setRotationAngles: head follows the look, limbs swing */
	@Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Only head look and walking swing are set here; the game's BipedModel also applies arm
		// poses, attack swing, sneaking, sitting, swimming, elytra flight and an idle arm sway,
		// and resets the other limb angles each call.
		this.field_78116_c.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		this.field_78116_c.field_78795_f = headPitch * ((float) Math.PI / 180F);
		this.field_178723_h.field_78795_f = (float) Math.cos(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
		this.field_178724_i.field_78795_f = (float) Math.cos(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
		this.field_178721_j.field_78795_f = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.field_178722_k.field_78795_f = (float) Math.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.field_178720_f.func_217177_a(this.field_78116_c);
	}

	/** setModelAttributes */
	public void func_217148_a(BipedModel<T> modelIn) {
		super.func_217111_a(modelIn);
		modelIn.field_187075_l = this.field_187075_l;
		modelIn.field_187076_m = this.field_187076_m;
		modelIn.field_228270_o_ = this.field_228270_o_;
		modelIn.field_78116_c.func_217177_a(this.field_78116_c);
		modelIn.field_178720_f.func_217177_a(this.field_178720_f);
		modelIn.field_78115_e.func_217177_a(this.field_78115_e);
		modelIn.field_178723_h.func_217177_a(this.field_178723_h);
		modelIn.field_178724_i.func_217177_a(this.field_178724_i);
		modelIn.field_178721_j.func_217177_a(this.field_178721_j);
		modelIn.field_178722_k.func_217177_a(this.field_178722_k);
	}

	/** setVisible */
	public void func_178719_a(boolean visible) {
		this.field_78116_c.field_78806_j = visible;
		this.field_178720_f.field_78806_j = visible;
		this.field_78115_e.field_78806_j = visible;
		this.field_178723_h.field_78806_j = visible;
		this.field_178724_i.field_78806_j = visible;
		this.field_178721_j.field_78806_j = visible;
		this.field_178722_k.field_78806_j = visible;
	}

	@Override
	public void func_225599_a_(HandSide sideIn, MatrixStack matrixStackIn) {
		this.func_187074_a(sideIn).func_228307_a_(matrixStackIn);
	}

	/** getArmForSide */
	protected ModelRenderer func_187074_a(HandSide side) {
		return side == HandSide.LEFT ? this.field_178724_i : this.field_178723_h;
	}

	@Override
	public ModelRenderer func_205072_a() {
		return this.field_78116_c;
	}

	public enum ArmPose {
		EMPTY(false), ITEM(false), BLOCK(false), BOW_AND_ARROW(true), THROW_SPEAR(false), CROSSBOW_CHARGE(true), CROSSBOW_HOLD(true);

		private final boolean twoHanded;

		ArmPose(boolean twoHanded) {
			this.twoHanded = twoHanded;
		}

		/** func_241657_a_: holds with both arms */
		public boolean func_241657_a_() {
			return this.twoHanded;
		}
	}
}
