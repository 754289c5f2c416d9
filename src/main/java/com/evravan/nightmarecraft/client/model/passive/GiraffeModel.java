package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.mountables.GiraffeEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Picks giraffe resources from two pieces of entity state: isHorseSaddled() selects saddled or
 * plain geometry and textures, and getGiraffeType() selects between two coat textures. One
 * animation file serves every variant. The two-argument setLivingAnimations only delegates to the
 * base class, so no bones are turned by hand.
 */
public class GiraffeModel extends AnimatedGeoModel<GiraffeEntity> {
    @Override
    public ResourceLocation getModelLocation(GiraffeEntity entity) {
        if (entity.isHorseSaddled()) {
            return new ResourceLocation("nightmarecraft", "geo/giraffe_saddled.geo.json");
        }
        return new ResourceLocation("nightmarecraft", "geo/giraffe.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GiraffeEntity entity) {
        // Only type 0 maps to the giraffe1 textures, and every other value falls to giraffe2. For
        // example, type 3 with a saddle resolves to giraffe2_saddled.png.
        if (entity.getGiraffeType() == 0) {
            if (entity.isHorseSaddled()) {
                return new ResourceLocation("nightmarecraft", "textures/entity/giraffe/giraffe1_saddled.png");
            }
            return new ResourceLocation("nightmarecraft", "textures/entity/giraffe/giraffe1.png");
        } else {
            if (entity.isHorseSaddled()) {
                return new ResourceLocation("nightmarecraft", "textures/entity/giraffe/giraffe2_saddled.png");
            }
            return new ResourceLocation("nightmarecraft", "textures/entity/giraffe/giraffe2.png");
        }
    }

    @Override
    public ResourceLocation getAnimationFileLocation(GiraffeEntity entity) {
        return new ResourceLocation("nightmarecraft", "animations/animation.giraffe.json");
    }

    @Override
    public void setLivingAnimations(GiraffeEntity entity, Integer uniqueID) {
        // Passes straight through to the GeckoLib base implementation with no extra bone work.
        super.setLivingAnimations(entity, uniqueID);
    }
}
