/*
 * Renders GeoItem stacks with a ButterflyNetModel through GeckoLib's standard item renderer, with
 * no extra behaviour.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.ButterflyNetModel;
import com.evravan.nightmarecraft.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class ButterflyNetRenderer extends GeoItemRenderer<GeoItem> {

	public ButterflyNetRenderer() {
		super(new ButterflyNetModel());
	}

}
