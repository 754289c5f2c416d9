/*
 * Supplies fixed centaur resources regardless of entity state, and all animation is left to the
 * base class. Its animation file path puts the entity name first ("centaur.animation.json"), the
 * reverse of the "animation.<name>.json" pattern used by the other models here.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.CentaurEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CentaurModel extends AnimatedGeoModel<CentaurEntity> {
    @Override
    public ResourceLocation getAnimationFileLocation(CentaurEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/centaur.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(CentaurEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/centaur.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CentaurEntity object) {
        return new ResourceLocation("nightmarecraft", "textures/entity/centaur/centaur.png");
    }
}
