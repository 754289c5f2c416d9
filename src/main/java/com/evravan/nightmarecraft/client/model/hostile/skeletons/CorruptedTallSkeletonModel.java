/*
 * Gives the corrupted tall skeleton fixed GeckoLib resource paths in the nightmarecraft namespace,
 * and none of them depends on the entity passed in.
 */
package com.evravan.nightmarecraft.client.model.hostile.skeletons;

import com.evravan.nightmarecraft.entities.hostile.skeletons.CorruptedTallSkeletonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CorruptedTallSkeletonModel extends AnimatedGeoModel<CorruptedTallSkeletonEntity> {

	@Override
    public ResourceLocation getModelLocation(CorruptedTallSkeletonEntity entity) {
        // This is the same geometry file TallSkeletonModel loads, so any change to it affects both
        // mobs.
        return new ResourceLocation("nightmarecraft", "geo/tall_skeleton.geo.json");
    }
    
	@Override
    public ResourceLocation getTextureLocation(CorruptedTallSkeletonEntity entity) {
        // Only the texture sets this model apart from TallSkeletonModel.
        return new ResourceLocation("nightmarecraft", "textures/entity/skeletons/corrupted_tall_skeleton.png");
    }
	
	@Override
    public ResourceLocation getAnimationFileLocation(CorruptedTallSkeletonEntity entity) {
        // The animation is shared with TallSkeletonModel and must use bone names present in the
        // shared geometry.
        return new ResourceLocation("nightmarecraft", "animations/tall_skeleton.animation.json");
    }

}
