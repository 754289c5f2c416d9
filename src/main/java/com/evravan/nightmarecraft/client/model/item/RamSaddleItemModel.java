/*
 * Returns fixed ram saddle paths for any GeoItem, and the item passed in is ignored.
 */
package com.evravan.nightmarecraft.client.model.item;

import com.evravan.nightmarecraft.items.GeoItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RamSaddleItemModel extends AnimatedGeoModel<GeoItem> {

    @Override
    public ResourceLocation getModelLocation(GeoItem entity) {
        return new ResourceLocation("nightmarecraft", "geo/item/ram_saddle.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GeoItem entity) {
        // The item borrows the saddled ram entity texture, so the geometry UVs must match that
        // image.
        return new ResourceLocation("nightmarecraft", "textures/entity/ram/ram_saddled.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(GeoItem entity) {
        // The ram saddle has no animation file, so this returns null.
        return null;
    }
}
