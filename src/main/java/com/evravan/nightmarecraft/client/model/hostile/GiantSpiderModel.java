/*
 * Supplies GeckoLib with the geometry, texture and animation for GiantSpiderEntity from
 * giantspider-named files. These are separate from the spider files that the desert and frozen
 * spider models share.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.GiantSpiderEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Client-only through OnlyIn, so it must be referenced only from client setup or rendering code.
 */
@OnlyIn(Dist.CLIENT)
public class GiantSpiderModel extends AnimatedGeoModel<GiantSpiderEntity>
{
    @Override
    public ResourceLocation getModelLocation(GiantSpiderEntity object)
    {
        return new ResourceLocation("nightmarecraft" , "geo/giantspider.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GiantSpiderEntity object)
    {
        return new ResourceLocation("nightmarecraft" , "textures/entity/giantspider/giantspider.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(GiantSpiderEntity animatable)
    {
        return new ResourceLocation("nightmarecraft", "animations/animation.giantspider.json");
    }
}
