/*
 * Returns fixed butterfly net resource paths for any GeoItem it is given, because the item
 * argument is never read.
 */
package com.evravan.nightmarecraft.client.model.item;

import com.evravan.nightmarecraft.items.GeoItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ButterflyNetModel extends AnimatedGeoModel<GeoItem> {
    @Override
    public ResourceLocation getModelLocation(GeoItem object) {
        return new ResourceLocation("nightmarecraft", "geo/item/butterfly_net.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GeoItem object) {
        return new ResourceLocation("nightmarecraft", "textures/item/butterfly_net.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(GeoItem animatable) {
        // No animation file location is supplied, and null is returned here.
        return null;
    }
}
