/*
 * Maps a ThrowNetEntity to its GeckoLib geometry, texture and animation files in the
 * nightmarecraft namespace. Each getter ignores its argument, so every thrown net draws with the
 * same resources.
 */
package com.evravan.nightmarecraft.client.model.other;

import com.evravan.nightmarecraft.entities.projectile.ThrowNetEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ThrowNetEntityModel extends AnimatedGeoModel<ThrowNetEntity> {

    /**
     * The geometry sits in its own throw_net subfolder, while the texture file is directly under
     * textures/entity.
     */
    @Override
    public ResourceLocation getModelLocation(ThrowNetEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/throw_net/throw_net_entity.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ThrowNetEntity object) {
        return new ResourceLocation("nightmarecraft", "textures/entity/throw_net_entity.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ThrowNetEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/throw_net.animation.json");
    }
}
