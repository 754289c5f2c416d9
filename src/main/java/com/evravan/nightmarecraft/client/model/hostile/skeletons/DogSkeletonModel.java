/*
 * Returns fixed GeckoLib geometry, texture and animation paths in the nightmarecraft namespace for
 * the plain dog skeleton. The entity argument goes unused.
 */
package com.evravan.nightmarecraft.client.model.hostile.skeletons;

import com.evravan.nightmarecraft.entities.hostile.skeletons.DogSkeletonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DogSkeletonModel extends AnimatedGeoModel<DogSkeletonEntity> {
	
	@Override
    public ResourceLocation getModelLocation(DogSkeletonEntity entity) {
        // CorruptedDogSkeletonModel reuses this geometry, so changes reach both mobs.
        return new ResourceLocation("nightmarecraft", "geo/dog_skeleton.geo.json");
    }
    
	@Override
    public ResourceLocation getTextureLocation(DogSkeletonEntity entity) {
        // This is the plain variant's texture. The corrupted model points at a separate image on
        // the same geometry.
        return new ResourceLocation("nightmarecraft", "textures/entity/skeletons/dog_skeleton.png");
    }
	
	@Override
    public ResourceLocation getAnimationFileLocation(DogSkeletonEntity entity) {
        // The corrupted dog skeleton plays the same animation file.
        return new ResourceLocation("nightmarecraft", "animations/dog_skeleton.animation.json");
    }

}
