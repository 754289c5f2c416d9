/*
 * Overrides only the geometry path of GeoBlockItemModel. The texture still comes from
 * textures/block/<registry path>.png, and the animation is still the shared dummy file.
 */
package com.evravan.nightmarecraft.client.model.item;

import com.evravan.nightmarecraft.items.GeoBlockItem;

import net.minecraft.util.ResourceLocation;

public class BuyStationItemModel extends GeoBlockItemModel<GeoBlockItem> {

    @Override
    public ResourceLocation getModelLocation(GeoBlockItem object) {
        return new ResourceLocation("nightmarecraft", "geo/block/buy_station.geo.json");
    }

}
