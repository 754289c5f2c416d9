/*
 * Renders GeoItem stacks with a PegasusSaddleItemModel through GeckoLib's standard item renderer,
 * adding no behaviour.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.PegasusSaddleItemModel;
import com.evravan.nightmarecraft.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class PegasusSaddleItemRenderer extends GeoItemRenderer<GeoItem> {

	public PegasusSaddleItemRenderer() {
		super(new PegasusSaddleItemModel());
	}

}
