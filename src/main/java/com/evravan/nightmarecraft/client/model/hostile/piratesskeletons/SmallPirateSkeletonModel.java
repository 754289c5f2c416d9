/*
 * Points GeckoLib at the small pirate skeleton's geometry, texture and animation files in the
 * "nightmarecraft" namespace. Each method returns a constant location whatever entity it is given.
 */
package com.evravan.nightmarecraft.client.model.hostile.piratesskeletons;

import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.SmallPirateSkeletonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SmallPirateSkeletonModel extends AnimatedGeoModel<SmallPirateSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(SmallPirateSkeletonEntity object) {
        // Geometry, texture and animation files all share the small_pirate_skeleton base name
        // inside the pirates_skeletons subfolders, so renaming one means renaming all three
        // strings.
        return new ResourceLocation("nightmarecraft",
                "geo/pirates_skeletons/small_pirate_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SmallPirateSkeletonEntity object) {
        return new ResourceLocation("nightmarecraft",
                "textures/entity/pirates_skeletons/small_pirate_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(SmallPirateSkeletonEntity animatable) {
        // The animation file uses the <name>.animation.json form, as the other pirate skeleton
        // models do.
        return new ResourceLocation("nightmarecraft",
                "animations/pirates_skeletons/small_pirate_skeleton.animation.json");
    }
}
