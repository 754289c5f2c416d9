/*
 * GeckoLib item renderer for the zone chest item, tied to ZoneChestItemModel so the item's tier
 * chooses the geometry and texture drawn.
 */
package com.evravan.nightmarecraft.game_maker.renderers;

import com.evravan.nightmarecraft.game_maker.items.ZoneChestItem;
import com.evravan.nightmarecraft.game_maker.models.ZoneChestItemModel;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class ZoneChestItemRenderer extends GeoItemRenderer<ZoneChestItem> {
    public ZoneChestItemRenderer() {
        super(new ZoneChestItemModel());
    }
}
