/*
 * Gives GeckoLib the geometry, texture and animation files for the cape pirate skeleton in the
 * "nightmarecraft" namespace. The paths are fixed, so every instance shares them.
 */
package com.evravan.nightmarecraft.client.model.hostile.piratesskeletons;

import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.CapePirateSkeletonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CapePirateSkeletonModel extends AnimatedGeoModel<CapePirateSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(CapePirateSkeletonEntity object) {
        // The pirate skeleton models keep their assets in a pirates_skeletons subfolder under
        // geo/, textures/entity/ and animations/, unlike the flat layout of the dragon models.
        return new ResourceLocation("nightmarecraft",
                "geo/pirates_skeletons/cape_pirate_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CapePirateSkeletonEntity object) {
        return new ResourceLocation("nightmarecraft",
                "textures/entity/pirates_skeletons/cape_pirate_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CapePirateSkeletonEntity animatable) {
        // This animation file follows the <name>.animation.json pattern rather than the
        // animation.<name>.json used by the werewolf, yeti and dragon models.
        return new ResourceLocation("nightmarecraft",
                "animations/pirates_skeletons/cape_pirate_skeleton.animation.json");
    }
}
