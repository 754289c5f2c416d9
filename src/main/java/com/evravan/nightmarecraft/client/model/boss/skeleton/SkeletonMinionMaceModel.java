/*
 * Resolves the mace minion's GeckoLib assets to three constant paths in the nightmarecraft
 * namespace; the entity argument is never read, so all mace minions share geometry, texture and
 * animations.
 */
package com.evravan.nightmarecraft.client.model.boss.skeleton;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionMaceEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class SkeletonMinionMaceModel extends AnimatedGeoModel<SkeletonMinionMaceEntity> {
    @Override
    public ResourceLocation getModelLocation(SkeletonMinionMaceEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/skeleton_minion_mace.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SkeletonMinionMaceEntity entity) {
        // Texture lives in the skeleton_boss texture folder beside the boss's own sheet, while the
        // geometry and animation files are named after the minion.
        return new ResourceLocation("nightmarecraft", "textures/entity/skeleton_boss/skeleton_minion_mace.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(SkeletonMinionMaceEntity entity) {
        return new ResourceLocation("nightmarecraft", "animations/animation.skeleton_minion_mace.json");
    }
}
