/*
 * Returns fixed bottle paths for any GeoItem, and the item argument is ignored.
 */
package com.evravan.nightmarecraft.client.model.item;

import com.evravan.nightmarecraft.items.GeoItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class YohohohoBottleItemModel extends AnimatedGeoModel<GeoItem> {

    @Override
    public ResourceLocation getModelLocation(GeoItem entity) {
        return new ResourceLocation("nightmarecraft", "geo/item/yohohoho_bottle.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GeoItem entity) {
        // Unlike the saddle models, this texture comes from the item folder rather than from an
        // entity image.
        return new ResourceLocation("nightmarecraft", "textures/item/yohohoho_bottle.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(GeoItem entity) {
        // The bottle has no animation file location, so this returns null.
        return null;
    }
}
