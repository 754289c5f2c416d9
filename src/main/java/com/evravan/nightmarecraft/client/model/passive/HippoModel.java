/*
 * Returns hippo resources keyed on isHorseSaddled(): saddled geometry and texture when it is true,
 * plain ones otherwise. A single animation file serves both. The two-argument setLivingAnimations
 * override does nothing but call the base class.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.mountables.HippoEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class HippoModel extends AnimatedGeoModel<HippoEntity> {
    @Override
    public ResourceLocation getModelLocation(HippoEntity entity) {
        if (entity.isHorseSaddled()) {
            return new ResourceLocation("nightmarecraft", "geo/hippo_saddled.geo.json");
        }
        return new ResourceLocation("nightmarecraft", "geo/hippo.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(HippoEntity entity) {
        // Uses the same saddle test as getModelLocation, so the texture always matches the chosen
        // geometry.
        if (entity.isHorseSaddled()) {
            return new ResourceLocation("nightmarecraft", "textures/entity/hippo/hippo_saddled.png");
        }
        return new ResourceLocation("nightmarecraft", "textures/entity/hippo/hippo.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(HippoEntity entity) {
        return new ResourceLocation("nightmarecraft", "animations/animation.hippo.json");
    }

    @Override
    public void setLivingAnimations(HippoEntity entity, Integer uniqueID) {
        // Delegates unchanged to the base class. No head tracking is applied to the hippo.
        super.setLivingAnimations(entity, uniqueID);
    }
}
