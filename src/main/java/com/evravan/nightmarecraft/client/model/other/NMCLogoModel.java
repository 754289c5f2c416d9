/*
 * Names the geometry and texture GeckoLib uses to draw an NMCLogoEntity, both in the
 * nightmarecraft namespace, and gives no animation file.
 */
package com.evravan.nightmarecraft.client.model.other;

import com.evravan.nightmarecraft.entities.other.NMCLogoEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class NMCLogoModel extends AnimatedGeoModel<NMCLogoEntity> {

    /**
     * Returns null instead of a location, so no animation file is named for the logo; only the two
     * paths below are supplied.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(NMCLogoEntity animatable) {
        return null;
    }

    @Override
    public ResourceLocation getModelLocation(NMCLogoEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/nmc_logo.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(NMCLogoEntity object) {
        return new ResourceLocation("nightmarecraft", "textures/entity/nmc_logo.png");
    }
}
