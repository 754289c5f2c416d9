/*
 * Renders GeoItem stacks with a GryphonSaddleItemModel through GeckoLib's standard item renderer,
 * adding no behaviour.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.GryphonSaddleItemModel;
import com.evravan.nightmarecraft.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class GryphonSaddleItemRenderer extends GeoItemRenderer<GeoItem> {

	public GryphonSaddleItemRenderer() {
		super(new GryphonSaddleItemModel());
	}

}
