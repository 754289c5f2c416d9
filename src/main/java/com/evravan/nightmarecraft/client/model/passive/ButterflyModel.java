/*
 * Returns the same butterfly geometry, texture and animation file for every entity, ignoring its
 * state. Because no animation hook is overridden, the GeckoLib base class drives all movement from
 * the listed animation file alone.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.ButterFlyEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ButterflyModel extends AnimatedGeoModel<ButterFlyEntity> {

    @Override
    public ResourceLocation getModelLocation(ButterFlyEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/butterfly.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ButterFlyEntity entity) {
        return new ResourceLocation("nightmarecraft", "textures/entity/butterfly/butterfly.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ButterFlyEntity entity) {
        return new ResourceLocation("nightmarecraft", "animations/animation.butterfly.json");
    }

}
