/*
 * Returns the leprechaun's fixed geometry, texture and animation files without looking at the
 * entity. Forge's OnlyIn marker limits the class to the client distribution. With no animation
 * hook overridden, all movement comes from the animation file through the GeckoLib base class.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.LeprechaunEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class LeprechaunModel extends AnimatedGeoModel<LeprechaunEntity> {
    @Override
    public ResourceLocation getModelLocation(LeprechaunEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/leprechaun.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(LeprechaunEntity entity) {
        return new ResourceLocation("nightmarecraft", "textures/entity/leprechaun/leprechaun.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(LeprechaunEntity entity) {
        return new ResourceLocation("nightmarecraft", "animations/animation.leprechaun.json");
    }
}
