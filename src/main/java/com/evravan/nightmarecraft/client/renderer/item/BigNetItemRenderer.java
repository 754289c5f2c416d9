/*
 * Renders BigNetItem stacks through GeckoLib's item renderer, using a new BigNetItemModel for
 * every renderer instance.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.BigNetItemModel;
import com.evravan.nightmarecraft.items.BigNetItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class BigNetItemRenderer extends GeoItemRenderer<BigNetItem> {

	public BigNetItemRenderer() {
		super(new BigNetItemModel());
	}

}
