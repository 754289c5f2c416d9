/*
 * Builds a flipper armor model on the shared armor base. The constructor passes a 64 by 64 texture
 * size and the flipper texture to the base class. setupArmorParts then shapes the right and left
 * boot parts, builds one flipper renderer for each, and passes it to that boot. The two sides
 * mirror each other, with negated x offsets and opposite second rotation angles.
 */
package com.evravan.nightmarecraft.client.model.armor;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;

public class FlipperModel extends ArmorBaseModel {
	
    /**
     * Assigned only inside setupArmorParts, so both stay null until it runs. Each is given three
     * shapes: one with size arguments 4, 0, 9 and two with 0, 1, 10.
     */
    private ModelRenderer flipperRight;
    private ModelRenderer flipperLeft;

    public FlipperModel() {
        super(64, 64, new ResourceLocation("nightmarecraft", "textures/models/armor/" + "flipper.png"));
    }

    @Override
    public void setupArmorParts() {

        this.armorRightBoot.func_78793_a(2.0F, 12.0F, 0.0F);
        this.armorRightBoot.func_78784_a(0, 9).func_228303_a_(-6.0F, 10.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.4F, false);

        this.flipperRight = new ModelRenderer(this);
        this.flipperRight.func_78793_a(-4.625F, 11.875F, -6.0F);
        this.armorRightBoot.func_78792_a(flipperRight);
        // Only the first two angles are set. The left flipper reuses the first angle and negates
        // the second, which is what makes the pair mirror.
        this.setRotationAngle(flipperRight, 0.0349F, 0.1047F, 0.0F);
        this.flipperRight.func_78784_a(8, 8).func_228303_a_(-2.0F, -0.25F, -5.0F, 4.0F, 0.0F, 9.0F, 0.0F, false);
        this.flipperRight.func_78784_a(0, 8).func_228303_a_(-2.1207F, -0.875F, -5.0981F, 0.0F, 1.0F, 10.0F, 0.0F, false);
        this.flipperRight.func_78784_a(0, 7).func_228303_a_(2.1496F, -0.875F, -5.1927F, 0.0F, 1.0F, 10.0F, 0.0F, false);

        // Mirrors the right boot: the x offset here is 2.0 rather than -2.0, and the box starts at
        // x 2.0 rather than -6.0.
        this.armorLeftBoot.func_78793_a(-2.0F, 12.0F, 0.0F);
        this.armorLeftBoot.func_78784_a(16, 17).func_228303_a_(2.0F, 10.0F, -2.0F, 4.0F, 2.0F, 4.0F, 0.4F, false);

        this.flipperLeft = new ModelRenderer(this);
        this.flipperLeft.func_78793_a(4.625F, 11.875F, -6.0F);
        this.armorLeftBoot.func_78792_a(flipperLeft);
        this.setRotationAngle(flipperLeft, 0.0349F, -0.1047F, 0.0F);
        this.flipperLeft.func_78784_a(0, 0).func_228303_a_(-2.0F, -0.25F, -5.0F, 4.0F, 0.0F, 9.0F, 0.0F, false);
        this.flipperLeft.func_78784_a(0, 10).func_228303_a_(-2.0073F, -0.8755F, -5.0395F, 0.0F, 1.0F, 10.0F, 0.0F, false);
        this.flipperLeft.func_78784_a(0, 9).func_228303_a_(1.9926F, -0.8745F, -5.1721F, 0.0F, 1.0F, 10.0F, 0.0F, false);
    }

    @Override
    public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // Forwards the entity and the limb and head values unchanged, so this model adds no motion
        // beyond the base class.
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

}
