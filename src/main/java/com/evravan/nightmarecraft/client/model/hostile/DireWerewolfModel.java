/*
 * Resolves GeckoLib resources for DireWereWolfEntity. Geometry and animation files are shared, and
 * the texture name ends in the entity's getTextureType value, so one model serves several skins.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DireWerewolfModel extends AnimatedGeoModel<DireWereWolfEntity> {

    @Override
    public ResourceLocation getModelLocation(DireWereWolfEntity object) {
        return new ResourceLocation("nightmarecraft" , "geo/direwerewolf.geo.json");
    }

    /**
     * A getTextureType result that prints as 3 yields direwerewolf_3.png under
     * textures/entity/direwerewolf. Each possible value needs its own image.
     */
    @Override
    public ResourceLocation getTextureLocation(DireWereWolfEntity object) {
        return new ResourceLocation("nightmarecraft" , "textures/entity/direwerewolf/direwerewolf_" + object.getTextureType() + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DireWereWolfEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/animation.direwerewolf.json");
    }
}
