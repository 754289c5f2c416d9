/*
 * Supplies GeckoLib with constant resource paths for the skeleton anvil's geometry and texture,
 * whatever entity is passed in.
 */
package com.evravan.nightmarecraft.client.model.boss.skeleton;

import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonAnvilEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class SkeletonAnvilModel extends AnimatedGeoModel<SkeletonAnvilEntity> {
    @Override
    public ResourceLocation getModelLocation(SkeletonAnvilEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/skeleton_anvil.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SkeletonAnvilEntity entity) {
        // Same texture file as the skeleton boss model uses, so edits to that image change both.
        return new ResourceLocation("nightmarecraft", "textures/entity/skeleton_boss/skeleton_boss.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(SkeletonAnvilEntity entity) {
        // No animation file is named for the anvil; the method returns null.
        return null;
    }
}
