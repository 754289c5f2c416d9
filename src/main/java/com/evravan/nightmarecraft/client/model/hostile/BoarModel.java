/*
 * Points GeckoLib at the boar's constant geometry, texture and animation paths in the
 * nightmarecraft namespace; the entity is not consulted, so every boar is drawn and animated from
 * the same files.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.BoarEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Client-only, so it must be referenced only from client rendering setup.
 */
@OnlyIn(Dist.CLIENT)
public class BoarModel extends AnimatedGeoModel<BoarEntity> {
    @Override
    public ResourceLocation getModelLocation(BoarEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/boar.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BoarEntity entity) {
        return new ResourceLocation("nightmarecraft", "textures/entity/boar/boar.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BoarEntity entity) {
        return new ResourceLocation("nightmarecraft", "animations/animation.boar.json");
    }
}
