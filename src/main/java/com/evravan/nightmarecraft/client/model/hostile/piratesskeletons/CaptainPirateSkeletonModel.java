/*
 * Resolves the captain pirate skeleton's GeckoLib resources to constant paths in the
 * "nightmarecraft" namespace. The entity argument is not read, so all captains share one geometry,
 * texture and animation set.
 */
package com.evravan.nightmarecraft.client.model.hostile.piratesskeletons;

import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.CaptainPirateSkeletonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CaptainPirateSkeletonModel extends AnimatedGeoModel<CaptainPirateSkeletonEntity> {
    @Override
    public ResourceLocation getModelLocation(CaptainPirateSkeletonEntity object) {
        // The geometry comes from the shared pirates_skeletons subfolder, using the captain_ file
        // prefix that the texture and animation paths below repeat.
        return new ResourceLocation("nightmarecraft",
                "geo/pirates_skeletons/captain_pirate_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CaptainPirateSkeletonEntity object) {
        return new ResourceLocation("nightmarecraft",
                "textures/entity/pirates_skeletons/captain_pirate_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CaptainPirateSkeletonEntity animatable) {
        // Like the other pirate skeletons, the animation file uses the <name>.animation.json
        // pattern, so a new file must be named to match.
        return new ResourceLocation("nightmarecraft",
                "animations/pirates_skeletons/captain_pirate_skeleton.animation.json");
    }
}
