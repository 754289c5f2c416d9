/*
 * Renders GeoItem stacks with a HippoSaddleItemModel through GeckoLib's standard item renderer,
 * adding no behaviour.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.HippoSaddleItemModel;
import com.evravan.nightmarecraft.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class HippoSaddleItemRenderer extends GeoItemRenderer<GeoItem> {

	public HippoSaddleItemRenderer() {
		super(new HippoSaddleItemModel());
	}

}
