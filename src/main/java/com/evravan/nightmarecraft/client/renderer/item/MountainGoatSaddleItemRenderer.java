/*
 * Renders GeoItem stacks with a MountainGoatSaddleItemModel through GeckoLib's standard item
 * renderer, adding no further behaviour.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.MountainGoatSaddleItemModel;
import com.evravan.nightmarecraft.items.GeoItem;

import software.bernie.geckolib3.renderers.geo.GeoItemRenderer;

public class MountainGoatSaddleItemRenderer extends GeoItemRenderer<GeoItem> {

	public MountainGoatSaddleItemRenderer() {
		super(new MountainGoatSaddleItemModel());
	}

}
