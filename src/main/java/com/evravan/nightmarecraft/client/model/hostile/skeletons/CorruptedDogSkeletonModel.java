/*
 * Gives the corrupted dog skeleton fixed GeckoLib resource paths in the nightmarecraft namespace.
 * None of the three methods reads the entity it is given.
 */
package com.evravan.nightmarecraft.client.model.hostile.skeletons;

import com.evravan.nightmarecraft.entities.hostile.skeletons.CorruptedDogSkeletonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CorruptedDogSkeletonModel extends AnimatedGeoModel<CorruptedDogSkeletonEntity> {
	
	@Override
    public ResourceLocation getModelLocation(CorruptedDogSkeletonEntity entity) {
        // DogSkeletonModel uses this same geometry file, so any change to it alters both mobs.
        return new ResourceLocation("nightmarecraft", "geo/dog_skeleton.geo.json");
    }
    
	@Override
    public ResourceLocation getTextureLocation(CorruptedDogSkeletonEntity entity) {
        // This texture is the only resource that differs from DogSkeletonModel, and it is what
        // makes the corrupted variant look distinct.
        return new ResourceLocation("nightmarecraft", "textures/entity/skeletons/corrupted_dog_skeleton.png");
    }
	
	@Override
    public ResourceLocation getAnimationFileLocation(CorruptedDogSkeletonEntity entity) {
        // The animation file is shared with DogSkeletonModel, so bone names must stay consistent
        // with the shared geometry.
        return new ResourceLocation("nightmarecraft", "animations/dog_skeleton.animation.json");
    }

}
