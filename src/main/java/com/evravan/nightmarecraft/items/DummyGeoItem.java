package com.evravan.nightmarecraft.items;

import net.minecraft.item.Item;

import software.bernie.geckolib3.core.manager.AnimationData;

/**
 * GeoItem with no behaviour and no animation controller, used to show a model with a given
 * animation file (the test arrow). The model is drawn in its resting pose.
 */
public class DummyGeoItem extends GeoItem {

	public DummyGeoItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public void registerControllers(AnimationData data) {
	}
}
