/*
 * Renders GeoItem stacks with a UnicornSaddleItemModel through GeckoLib's standard item renderer,
 * adding no behaviour.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.UnicornSaddleItemModel;
import com.evravan.nightmarecraft.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class UnicornSaddleItemRenderer extends GeoItemRenderer<GeoItem> {

	public UnicornSaddleItemRenderer() {
		super(new UnicornSaddleItemModel());
	}

}
