/*
 * Maps the skeleton boss to its GeckoLib geometry, texture and animation files, using constant
 * paths in the nightmarecraft namespace so every instance renders from the same assets.
 */
package com.evravan.nightmarecraft.client.model.boss.skeleton;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class SkeletonBossModel extends AnimatedGeoModel<SkeletonBossEntity> {
    @Override
    public ResourceLocation getModelLocation(SkeletonBossEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/skeleton_boss.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SkeletonBossEntity entity) {
        // Same texture file the anvil model points at, so changes to the image show on both.
        return new ResourceLocation("nightmarecraft", "textures/entity/skeleton_boss/skeleton_boss.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(SkeletonBossEntity entity) {
        // The animation JSON sits directly under animations/, not in a per-entity folder as the
        // zombie boss's does.
        return new ResourceLocation("nightmarecraft", "animations/animation.skeleton_boss.json");
    }
}
