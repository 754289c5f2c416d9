/*
 * Returns fixed GeckoLib resource paths in the nightmarecraft namespace for the plain four-armed
 * skeleton, without reading the entity.
 */
package com.evravan.nightmarecraft.client.model.hostile.skeletons;

import com.evravan.nightmarecraft.entities.hostile.skeletons.FourArmsSkeletonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FourArmsSkeletonModel extends AnimatedGeoModel<FourArmsSkeletonEntity> {

	@Override
    public ResourceLocation getModelLocation(FourArmsSkeletonEntity entity) {
        // CorruptedFourArmsSkeletonModel loads this same geometry file.
        return new ResourceLocation("nightmarecraft", "geo/fourarms_skeleton.geo.json");
    }
    
	@Override
    public ResourceLocation getTextureLocation(FourArmsSkeletonEntity entity) {
        // This is the plain texture. The corrupted model uses its own image laid over the shared
        // geometry.
        return new ResourceLocation("nightmarecraft", "textures/entity/skeletons/fourarms_skeleton.png");
    }
	
	@Override
    public ResourceLocation getAnimationFileLocation(FourArmsSkeletonEntity entity) {
        // Both four-armed variants play this animation file, so its bones must exist in the shared
        // geometry.
        return new ResourceLocation("nightmarecraft", "animations/fourarms_skeleton.animation.json");
    }

}
