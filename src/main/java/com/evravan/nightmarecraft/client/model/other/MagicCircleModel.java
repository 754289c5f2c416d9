/*
 * Maps a MagicCircleEntity to its GeckoLib animation, geometry and texture files in the
 * nightmarecraft namespace. None of the three getters reads its argument, so every magic circle
 * uses the same resources whatever its state.
 */
package com.evravan.nightmarecraft.client.model.other;

import com.evravan.nightmarecraft.entities.other.MagicCircleEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MagicCircleModel extends AnimatedGeoModel<MagicCircleEntity> {

    @Override
    public ResourceLocation getAnimationFileLocation(final MagicCircleEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/magic_circle.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(final MagicCircleEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/magic_circle.geo.json");
    }

    /**
     * The texture is kept under textures/entity/other, the same folder the pulsar texture uses.
     */
    @Override
    public ResourceLocation getTextureLocation(final MagicCircleEntity object) {
        return new ResourceLocation("nightmarecraft", "textures/entity/other/magic_circle.png");
    }
}
