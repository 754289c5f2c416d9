/*
 * Gives GeckoLib fixed paths for drawing an enchantment vendor: a shared animation file, a shared
 * geometry file and a tier-specific texture. The entity argument is never read, so the chosen
 * model class alone decides which texture appears.
 */
package com.evravan.nightmarecraft.client.model.npc.enchantment;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class EnchantmentVendorModelTier3 extends AnimatedGeoModel<BaseVendorEntity> {

    @Override
    public ResourceLocation getAnimationFileLocation(final BaseVendorEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/animation.enchantment_vendor.json");
    }

    @Override
    public ResourceLocation getModelLocation(final BaseVendorEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/enchantment_vendor.geo.json");
    }

    /**
     * The animation and geometry paths match those of the other three tier models; only this
     * texture path differs, here the _d image.
     */
    @Override
    public ResourceLocation getTextureLocation(final BaseVendorEntity object) {
        return new ResourceLocation("nightmarecraft", "textures/entity/vendors/enchantment_vendor_d.png");
    }
}
