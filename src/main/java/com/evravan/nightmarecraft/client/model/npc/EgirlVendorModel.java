/*
 * Gives GeckoLib the egirl geometry, texture and animation paths for any
 * NCStandingCreatureEntityNoDespawn. The texture lives under textures/entity/egirl rather than the
 * vendors folder that holds the geometry. The argument is ignored, so every entity rendered with
 * this model looks the same.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class EgirlVendorModel extends AnimatedGeoModel<NCStandingCreatureEntityNoDespawn>{
    @Override
    public ResourceLocation getModelLocation(NCStandingCreatureEntityNoDespawn entity){
        return new ResourceLocation("nightmarecraft", "geo/vendors/egirl.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(NCStandingCreatureEntityNoDespawn entity){
        return new ResourceLocation("nightmarecraft", "textures/entity/egirl/egirl.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(NCStandingCreatureEntityNoDespawn entity){
        return new ResourceLocation("nightmarecraft", "animations/animation.egirl.json");
    }
}
