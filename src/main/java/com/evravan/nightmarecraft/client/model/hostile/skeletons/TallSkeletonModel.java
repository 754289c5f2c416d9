/*
 * Returns fixed GeckoLib resource paths in the nightmarecraft namespace for the plain tall
 * skeleton. The entity passed in is never consulted.
 */
package com.evravan.nightmarecraft.client.model.hostile.skeletons;

import com.evravan.nightmarecraft.entities.hostile.skeletons.TallSkeletonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TallSkeletonModel extends AnimatedGeoModel<TallSkeletonEntity> {

	@Override
    public ResourceLocation getModelLocation(TallSkeletonEntity entity) {
        // CorruptedTallSkeletonModel shares this geometry file.
        return new ResourceLocation("nightmarecraft", "geo/tall_skeleton.geo.json");
    }
    
	@Override
    public ResourceLocation getTextureLocation(TallSkeletonEntity entity) {
        // This is the plain texture. Only this path differs from the corrupted model.
        return new ResourceLocation("nightmarecraft", "textures/entity/skeletons/tall_skeleton.png");
    }
	
	@Override
    public ResourceLocation getAnimationFileLocation(TallSkeletonEntity entity) {
        // The animation file is shared with the corrupted tall skeleton.
        return new ResourceLocation("nightmarecraft", "animations/tall_skeleton.animation.json");
    }

}
