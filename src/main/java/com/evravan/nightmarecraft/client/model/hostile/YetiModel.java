/*
 * Tells GeckoLib where the yeti's geometry, texture and animation files sit in the
 * "nightmarecraft" namespace. No method reads its entity argument, so every yeti is drawn and
 * animated from the same three files.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.yeti.YetiEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class YetiModel extends AnimatedGeoModel<YetiEntity> {

    @Override
    public ResourceLocation getModelLocation(YetiEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/yeti.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(YetiEntity object) {
        // A single fixed image: no per-entity value goes into this path, so a texture variant
        // would need a change here.
        return new ResourceLocation("nightmarecraft", "textures/entity/yeti/yeti.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(YetiEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/animation.yeti.json");
    }
}
