/*
 * Renders GeoItem stacks with an OstrichSaddleItemModel through GeckoLib's standard item renderer,
 * adding no behaviour.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.OstrichSaddleItemModel;
import com.evravan.nightmarecraft.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class OstrichSaddleItemRenderer extends GeoItemRenderer<GeoItem> {

	public OstrichSaddleItemRenderer() {
		super(new OstrichSaddleItemModel());
	}

}
