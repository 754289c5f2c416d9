/*
 * Maps a PulsarEntity to its GeckoLib animation, geometry and texture files in the nightmarecraft
 * namespace. The entity argument is never read, so every pulsar uses the same three resources and
 * builds them anew on each call.
 */
package com.evravan.nightmarecraft.client.model.other;

import com.evravan.nightmarecraft.entities.hostile.giant.PulsarEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PulsarModel extends AnimatedGeoModel<PulsarEntity> {

    @Override
    public ResourceLocation getAnimationFileLocation(final PulsarEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/pulsar.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(final PulsarEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/pulsar.geo.json");
    }

    /**
     * The texture path sits under textures/entity/other, next to the magic circle texture.
     */
    @Override
    public ResourceLocation getTextureLocation(final PulsarEntity object) {
        return new ResourceLocation("nightmarecraft", "textures/entity/other/pulsar.png");
    }
}
