/*
 * Maps a BigNetEntity to its GeckoLib geometry, texture and animation files in the nightmarecraft
 * namespace. Each getter ignores the entity passed in and builds a new ResourceLocation on every
 * call, so all big nets render alike.
 */
package com.evravan.nightmarecraft.client.model.other;

import com.evravan.nightmarecraft.entities.projectile.BigNetEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BigNetEntityModel extends AnimatedGeoModel<BigNetEntity> {

    /**
     * The geometry lives in its own big_net subfolder, while the texture sits directly under
     * textures/entity.
     */
    @Override
    public ResourceLocation getModelLocation(final BigNetEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/big_net/big_net_entity.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(final BigNetEntity object) {
        return new ResourceLocation("nightmarecraft", "textures/entity/big_net.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(final BigNetEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/big_net.animation.json");
    }
}
