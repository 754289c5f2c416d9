/*
 * Renders GeoItem stacks with a YohohohoBottleItemModel through GeckoLib's standard item renderer,
 * adding no further behaviour.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.YohohohoBottleItemModel;
import com.evravan.nightmarecraft.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class YohohohoBottleItemRenderer extends GeoItemRenderer<GeoItem> {

	public YohohohoBottleItemRenderer() {
		super(new YohohohoBottleItemModel());
	}

}
