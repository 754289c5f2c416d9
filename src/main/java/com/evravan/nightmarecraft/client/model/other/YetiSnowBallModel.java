/*
 * Names the geometry and texture GeckoLib uses to draw a YetiSnowBallEntity, both in the
 * nightmarecraft namespace, and gives no animation file.
 */
package com.evravan.nightmarecraft.client.model.other;

import com.evravan.nightmarecraft.entities.projectile.YetiSnowBallEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class YetiSnowBallModel extends AnimatedGeoModel<YetiSnowBallEntity> {

    @Override
    public ResourceLocation getModelLocation(final YetiSnowBallEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/yeti_snowball.geo.json");
    }

    /**
     * The snowball reads its texture from the yeti folder, yeti/yeti.png, rather than from a file
     * of its own.
     */
    @Override
    public ResourceLocation getTextureLocation(final YetiSnowBallEntity entity) {
        return new ResourceLocation("nightmarecraft", "textures/entity/yeti/yeti.png");
    }

    /**
     * Returns null instead of a location, so no animation file is named for the snowball.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(final YetiSnowBallEntity entity) {
        return null;
    }
}
