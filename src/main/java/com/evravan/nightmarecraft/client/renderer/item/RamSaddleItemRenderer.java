/*
 * Renders GeoItem stacks with a RamSaddleItemModel through GeckoLib's standard item renderer,
 * adding no behaviour.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.RamSaddleItemModel;
import com.evravan.nightmarecraft.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class RamSaddleItemRenderer extends GeoItemRenderer<GeoItem> {

	public RamSaddleItemRenderer() {
		super(new RamSaddleItemModel());
	}

}
