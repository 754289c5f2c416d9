package com.evravan.nightmarecraft.client.model.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Base of the custom armor models. It holds one part per armor piece area (head, body, arms,
 * legs, boots); subclasses give them boxes in setupArmorParts. Each part keeps its own rotation
 * point and follows the turn of the matching body part of the wearer. Only the armor parts are
 * drawn, with the texture given here.
 */
public abstract class ArmorBaseModel extends BipedModel<LivingEntity> {
	private final ResourceLocation texture;

	public final ModelRenderer armorHead;
	public final ModelRenderer armorBody;
	public final ModelRenderer armorRightArm;
	public final ModelRenderer armorLeftArm;
	public final ModelRenderer armorRightLeg;
	public final ModelRenderer armorLeftLeg;
	public final ModelRenderer armorRightBoot;
	public final ModelRenderer armorLeftBoot;

	public ArmorBaseModel(int textureWidth, int textureHeight, ResourceLocation texture) {
		super(0.0F);
		this.field_78090_t = textureWidth;
		this.field_78089_u = textureHeight;
		this.texture = texture;

		this.armorHead = new ModelRenderer(this);
		this.armorBody = new ModelRenderer(this);
		this.armorRightArm = new ModelRenderer(this);
		this.armorLeftArm = new ModelRenderer(this);
		this.armorRightLeg = new ModelRenderer(this);
		this.armorLeftLeg = new ModelRenderer(this);
		this.armorRightBoot = new ModelRenderer(this);
		this.armorLeftBoot = new ModelRenderer(this);

		this.setupArmorParts();
	}

	/** Gives the armor parts their rotation points, boxes and children. */
	public abstract void setupArmorParts();

	public ResourceLocation getTexture() {
		return this.texture;
	}

	public void setRotationAngle(ModelRenderer renderer, float x, float y, float z) {
		renderer.field_78795_f = x;
		renderer.field_78796_g = y;
		renderer.field_78808_h = z;
	}

	/** Only the angles are taken over; the armor part keeps its own rotation point. */
	private static void followAngles(ModelRenderer armorPart, ModelRenderer bodyPart) {
		armorPart.field_78795_f = bodyPart.field_78795_f;
		armorPart.field_78796_g = bodyPart.field_78796_g;
		armorPart.field_78808_h = bodyPart.field_78808_h;
	}

	@Override
	public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		followAngles(this.armorHead, this.field_78116_c);
		followAngles(this.armorBody, this.field_78115_e);
		followAngles(this.armorRightArm, this.field_178723_h);
		followAngles(this.armorLeftArm, this.field_178724_i);
		followAngles(this.armorRightLeg, this.field_178721_j);
		followAngles(this.armorLeftLeg, this.field_178722_k);
		followAngles(this.armorRightBoot, this.field_178721_j);
		followAngles(this.armorLeftBoot, this.field_178722_k);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.armorHead.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.armorBody.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.armorRightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.armorLeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.armorRightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.armorLeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.armorRightBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.armorLeftBoot.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
