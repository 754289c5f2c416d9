/*
 * Returns fixed pegasus saddle paths for any GeoItem, and no method reads its argument.
 */
package com.evravan.nightmarecraft.client.model.item;

import com.evravan.nightmarecraft.items.GeoItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PegasusSaddleItemModel extends AnimatedGeoModel<GeoItem> {

    @Override
    public ResourceLocation getModelLocation(GeoItem entity) {
        return new ResourceLocation("nightmarecraft", "geo/item/pegasus_saddle.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GeoItem entity) {
        // Unlike the other saddle models, this texture sits directly in textures/entity rather
        // than in a per-animal subfolder.
        return new ResourceLocation("nightmarecraft", "textures/entity/pegasus_saddle.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(GeoItem entity) {
        // No animation file location is given, and null is returned.
        return null;
    }
}
