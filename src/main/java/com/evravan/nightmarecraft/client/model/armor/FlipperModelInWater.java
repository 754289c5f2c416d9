/*
 * Builds a second flipper model that matches FlipperModel in texture, size and shapes, and differs
 * only in where the flippers sit and how far they tip. Each flipper is placed at y 15.875, z 1.0
 * instead of 11.875, -6.0. Its first rotation angle is 1.6930 rather than 0.0349. It has no
 * animation override, so it keeps the base class behaviour.
 */
package com.evravan.nightmarecraft.client.model.armor;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.ResourceLocation;

public class FlipperModelInWater extends ArmorBaseModel {
	
    /**
     * As in FlipperModel, these are assigned only in setupArmorParts and get the same shape sizes
     * and texture offsets.
     */
    private ModelRenderer flipperRight;
    private ModelRenderer flipperLeft;

    public FlipperModelInWater() {
        super(64, 64, new ResourceLocation("nightmarecraft", "textures/models/armor/" + "flipper.png"));
    }

    @Override
    public void setupArmorParts() {

        this.armorRightBoot.func_78793_a(2.0F, 12.0F, 0.0F);
        this.armorRightBoot.func_78784_a(0, 9).func_228303_a_(-6.0F, 10.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.4F, false);

        this.flipperRight = new ModelRenderer(this);
        this.flipperRight.func_78793_a(-4.375F, 15.875F, 1.0F);
        this.armorRightBoot.func_78792_a(flipperRight);
        // The larger first angle is the only rotation change from FlipperModel. The second angle
        // still flips sign between the two sides.
        this.setRotationAngle(flipperRight, 1.6930F, 0.1047F, 0.0F);
        this.flipperRight.func_78784_a(8, 8).func_228303_a_(-2.0F, -0.25F, -5.0F, 4.0F, 0.0F, 9.0F, 0.0F, false);
        this.flipperRight.func_78784_a(0, 8).func_228303_a_(-2.1207F, -0.875F, -5.0981F, 0.0F, 1.0F, 10.0F, 0.0F, false);
        this.flipperRight.func_78784_a(0, 7).func_228303_a_(2.1496F, -0.875F, -5.1927F, 0.0F, 1.0F, 10.0F, 0.0F, false);

        this.armorLeftBoot.func_78793_a(-2.0F, 12.0F, 0.0F);
        this.armorLeftBoot.func_78784_a(16, 17).func_228303_a_(2.0F, 10.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.4F, false);

        this.flipperLeft = new ModelRenderer(this);
        this.flipperLeft.func_78793_a(4.5F, 15.875F, 1.0F);
        this.armorLeftBoot.func_78792_a(flipperLeft);
        // Same first angle as the right flipper, with the second angle negated to mirror it.
        this.setRotationAngle(flipperLeft, 1.6930F, -0.1047F, 0.0F);
        this.flipperLeft.func_78784_a(0, 0).func_228303_a_(-2.0F, -0.25F, -5.0F, 4.0F, 0.0F, 9.0F, 0.0F, false);
        this.flipperLeft.func_78784_a(0, 10).func_228303_a_(-2.0073F, -0.8755F, -5.0395F, 0.0F, 1.0F, 10.0F, 0.0F, false);
        this.flipperLeft.func_78784_a(0, 9).func_228303_a_(1.9926F, -0.8745F, -5.1721F, 0.0F, 1.0F, 10.0F, 0.0F, false);
    }

}
