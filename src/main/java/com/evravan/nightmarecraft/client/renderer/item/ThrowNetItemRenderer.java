/*
 * Renders ThrowNetItem stacks through GeckoLib's item renderer, using a new ThrowNetItemModel for
 * every renderer instance.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.ThrowNetItemModel;
import com.evravan.nightmarecraft.items.ThrowNetItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class ThrowNetItemRenderer extends GeoItemRenderer<ThrowNetItem> {

	public ThrowNetItemRenderer() {
		super(new ThrowNetItemModel());
	}

}
