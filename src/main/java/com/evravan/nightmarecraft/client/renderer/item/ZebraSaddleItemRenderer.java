/*
 * Renders GeoItem stacks with a ZebraSaddleItemModel through GeckoLib's standard item renderer,
 * adding no behaviour.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.ZebraSaddleItemModel;
import com.evravan.nightmarecraft.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class ZebraSaddleItemRenderer extends GeoItemRenderer<GeoItem> {

	public ZebraSaddleItemRenderer() {
		super(new ZebraSaddleItemModel());
	}

}
