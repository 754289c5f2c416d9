/*
 * Supplies GeckoLib with fixed geometry, texture and animation paths for
 * TentaclePirateSkeletonEntity in the "nightmarecraft" namespace. No entity state changes the
 * result.
 */
package com.evravan.nightmarecraft.client.model.hostile.piratesskeletons;

import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.TentaclePirateSkeletonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TentaclesPirateSkeletonModel extends AnimatedGeoModel<TentaclePirateSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(TentaclePirateSkeletonEntity object) {
        // The resource files use the prefix tentacles_pirate_skeleton, while the entity class is
        // named TentaclePirateSkeletonEntity; the strings here must match the file names, not the
        // class.
        return new ResourceLocation("nightmarecraft",
                "geo/pirates_skeletons/tentacles_pirate_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(TentaclePirateSkeletonEntity object) {
        return new ResourceLocation("nightmarecraft",
                "textures/entity/pirates_skeletons/tentacles_pirate_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(TentaclePirateSkeletonEntity animatable) {
        // The animation follows the <name>.animation.json pattern inside
        // animations/pirates_skeletons/, like the other pirate skeleton models.
        return new ResourceLocation("nightmarecraft",
                "animations/pirates_skeletons/tentacles_pirate_skeleton.animation.json");
    }
}
