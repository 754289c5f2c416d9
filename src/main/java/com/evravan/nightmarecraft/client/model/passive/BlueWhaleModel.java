/*
 * Maps every blue whale to one fixed geometry, texture and animation file in the "nightmarecraft"
 * namespace and never reads the entity argument. With no setLivingAnimations override, all bone
 * motion comes from the animation file through the GeckoLib base class.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.BlueWhaleEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BlueWhaleModel extends AnimatedGeoModel<BlueWhaleEntity> {

    @Override
    public ResourceLocation getModelLocation(BlueWhaleEntity whaleEntity) {
        return new ResourceLocation("nightmarecraft", "geo/blue_whale.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BlueWhaleEntity whaleEntity) {
        return new ResourceLocation("nightmarecraft", "textures/entity/blue_whale/blue_whale.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BlueWhaleEntity whaleEntity) {
        return new ResourceLocation("nightmarecraft", "animations/animation.blue_whale.json");
    }
}
