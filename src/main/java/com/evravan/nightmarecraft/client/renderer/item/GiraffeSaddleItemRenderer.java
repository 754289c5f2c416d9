/*
 * Renders GeoItem stacks with a GiraffeSaddleItemModel through GeckoLib's standard item renderer,
 * adding no behaviour.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.GiraffeSaddleItemModel;
import com.evravan.nightmarecraft.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class GiraffeSaddleItemRenderer extends GeoItemRenderer<GeoItem> {

	public GiraffeSaddleItemRenderer() {
		super(new GiraffeSaddleItemModel());
	}

}
