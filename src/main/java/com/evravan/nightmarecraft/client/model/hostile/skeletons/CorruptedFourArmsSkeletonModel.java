/*
 * Gives the corrupted four-armed skeleton fixed GeckoLib resource paths in the nightmarecraft
 * namespace. The entity argument is ignored by every method.
 */
package com.evravan.nightmarecraft.client.model.hostile.skeletons;

import com.evravan.nightmarecraft.entities.hostile.skeletons.CorruptedFourArmsSkeletonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CorruptedFourArmsSkeletonModel extends AnimatedGeoModel<CorruptedFourArmsSkeletonEntity> {

	@Override
    public ResourceLocation getModelLocation(CorruptedFourArmsSkeletonEntity entity) {
        // FourArmsSkeletonModel loads the same geometry, so this file must stay valid for both
        // mobs.
        return new ResourceLocation("nightmarecraft", "geo/fourarms_skeleton.geo.json");
    }
    
	@Override
    public ResourceLocation getTextureLocation(CorruptedFourArmsSkeletonEntity entity) {
        // Only this texture differs from FourArmsSkeletonModel.
        return new ResourceLocation("nightmarecraft", "textures/entity/skeletons/corrupted_fourarms_skeleton.png");
    }
	
	@Override
    public ResourceLocation getAnimationFileLocation(CorruptedFourArmsSkeletonEntity entity) {
        // This animation is shared with FourArmsSkeletonModel, and its bones must match the shared
        // geometry.
        return new ResourceLocation("nightmarecraft", "animations/fourarms_skeleton.animation.json");
    }

}
