/*
 * Points GeckoLib at the zebra saddle geometry for any GeoItem, reusing the saddled zebra entity
 * texture and the zebra animation file. The item and the saddled zebra therefore share one image,
 * and because the argument is ignored, every GeoItem drawn with this model looks like the saddle.
 */
package com.evravan.nightmarecraft.client.model.item;

import com.evravan.nightmarecraft.items.GeoItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ZebraSaddleItemModel extends AnimatedGeoModel<GeoItem> {
    @Override
    public ResourceLocation getModelLocation(GeoItem object){
        return new ResourceLocation("nightmarecraft", "geo/item/zebra_saddle.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GeoItem object){
        return new ResourceLocation("nightmarecraft", "textures/entity/zebra/zebra_saddled.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(GeoItem animatable){
        return new ResourceLocation("nightmarecraft", "animations/zebra.animation.json");
    }
}
