package com.evravan.nightmarecraft.client.model.armor;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

/**
 * The holy armor set: a plated helmet with a halo floating above it, a chestplate with shoulder
 * guards, greaves and boots, all from holy_armor.png (a 64 by 64 sheet).
 */
public class HolyArmorModel extends ArmorBaseModel {

	private ModelRenderer halo;

	public HolyArmorModel() {
		super(64, 64, new ResourceLocation("nightmarecraft", "textures/models/armor/" + "holy_armor.png"));
	}

	@Override
	public void setupArmorParts() {
		// Helmet: one block around the head, slightly inflated, with the halo above it.
		this.armorHead.func_78793_a(0.0F, 0.0F, 0.0F);
		this.armorHead.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 1.0F, false);
		this.halo = new ModelRenderer(this);
		this.halo.func_78793_a(0.0F, -11.0F, 0.0F);
		this.armorHead.func_78792_a(this.halo);
		this.halo.func_78784_a(32, 0).func_228303_a_(-4.0F, 0.0F, -4.0F, 8.0F, 0.0F, 8.0F, 0.0F, false);

		// Chestplate and shoulder guards.
		this.armorBody.func_78793_a(0.0F, 0.0F, 0.0F);
		this.armorBody.func_78784_a(16, 16).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 1.01F, false);
		this.armorRightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.armorRightArm.func_78784_a(40, 16).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 1.0F, false);
		this.armorLeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		this.armorLeftArm.func_78784_a(40, 16).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 1.0F, true);

		// Greaves.
		this.armorRightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		this.armorRightLeg.func_78784_a(0, 16).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.5F, false);
		this.armorLeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		this.armorLeftLeg.func_78784_a(0, 16).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.5F, true);

		// Boots.
		this.armorRightBoot.func_78793_a(-1.9F, 12.0F, 0.0F);
		this.armorRightBoot.func_78784_a(0, 32).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.6F, false);
		this.armorLeftBoot.func_78793_a(1.9F, 12.0F, 0.0F);
		this.armorLeftBoot.func_78784_a(0, 32).func_228303_a_(-2.0F, 9.0F, -2.0F, 4.0F, 3.0F, 4.0F, 0.6F, true);
	}
}
