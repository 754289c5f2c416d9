/*
 * Maps a skeleton cyclops entity to the GeckoLib geometry, animation and texture files it renders
 * with, all in the nightmarecraft namespace. The geometry and animation paths are fixed, and only
 * the texture changes from one entity to another.
 */
package com.evravan.nightmarecraft.client.model.hostile.skeleton_cyclops;

import com.evravan.nightmarecraft.entities.hostile.SkeletonCyclopsEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SkeletonCyclopsModel extends AnimatedGeoModel<SkeletonCyclopsEntity> {

    @Override
    public ResourceLocation getAnimationFileLocation(SkeletonCyclopsEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/animation.skeleton_cyclops.json");
    }

    @Override
    public ResourceLocation getModelLocation(SkeletonCyclopsEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/skeleton_cyclops.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SkeletonCyclopsEntity entity) {
        // The skin value is read from the entity on every call and appended to the file name. A
        // getTypeSkin() result of 2 yields
        // textures/entity/skeleton_cyclops/skeleton_cyclops_2.png, so every skin value needs a
        // matching image.
        return new ResourceLocation("nightmarecraft", "textures/entity/skeleton_cyclops/skeleton_cyclops_" + entity.getTypeSkin() + ".png");
    }
}
