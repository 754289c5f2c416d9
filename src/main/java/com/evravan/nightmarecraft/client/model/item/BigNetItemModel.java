/*
 * Supplies fixed GeckoLib geometry, texture and animation paths in the nightmarecraft namespace
 * for the big net item. No method reads the item it is given.
 */
package com.evravan.nightmarecraft.client.model.item;

import com.evravan.nightmarecraft.items.BigNetItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BigNetItemModel extends AnimatedGeoModel<BigNetItem> {

	@Override
	public ResourceLocation getModelLocation(BigNetItem object) {
		// The geometry sits under geo/big_net rather than geo/item.
		return new ResourceLocation("nightmarecraft", "geo/big_net/big_net_item.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(BigNetItem object) {
		// The concatenation reduces to textures/entity/big_net.png, a file under the entity folder
		// even though this model renders an item.
		return new ResourceLocation("nightmarecraft", "textures/entity/" + "big_net" + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(BigNetItem animatable) {
		return new ResourceLocation("nightmarecraft", "animations/big_net.animation.json");
	}

}
