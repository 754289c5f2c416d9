/*
 * Gives GeckoLib the fire dragon's geometry, texture and animation locations in the
 * "nightmarecraft" namespace. All three are constant strings, so the entity argument never changes
 * the result.
 */
package com.evravan.nightmarecraft.client.model.hostile.dragons;

import com.evravan.nightmarecraft.entities.hostile.dragon.firedragon.FireDragonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FireDragonModel extends AnimatedGeoModel<FireDragonEntity> {

    @Override
    public ResourceLocation getModelLocation(FireDragonEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/firedragon.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FireDragonEntity object) {
        // The texture has its own firedragon subfolder, while geometry and animations sit directly
        // in geo/ and animations/; moving any asset means editing the matching string.
        return new ResourceLocation("nightmarecraft", "textures/entity/firedragon/firedragon.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FireDragonEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/animation.firedragon.json");
    }
}
