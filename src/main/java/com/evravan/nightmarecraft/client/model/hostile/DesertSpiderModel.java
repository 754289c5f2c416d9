/*
 * Supplies GeckoLib with resources for DesertSpiderEntity. It reuses the shared spider geometry
 * and animation files and differs from the frozen spider model only in the texture it returns.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.DesertSpiderEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Client-only via OnlyIn.
 */
@OnlyIn(Dist.CLIENT)
public class DesertSpiderModel extends AnimatedGeoModel<DesertSpiderEntity> {

    /**
     * Editing geo/spider.geo.json also changes the frozen spider, which loads the same file.
     */
    @Override
    public ResourceLocation getModelLocation(DesertSpiderEntity object) {
        return new ResourceLocation("nightmarecraft" , "geo/spider.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DesertSpiderEntity object) {
        return new ResourceLocation("nightmarecraft", "textures/entity/spider/desert_spider.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DesertSpiderEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/animation.spider.json");
    }
}
