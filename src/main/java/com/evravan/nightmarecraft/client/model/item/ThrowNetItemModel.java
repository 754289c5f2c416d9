/*
 * Supplies fixed GeckoLib geometry, texture and animation paths in the nightmarecraft namespace
 * for the throwing net item. The item argument is never read.
 */
package com.evravan.nightmarecraft.client.model.item;

import com.evravan.nightmarecraft.items.ThrowNetItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ThrowNetItemModel extends AnimatedGeoModel<ThrowNetItem> {

	@Override
	public ResourceLocation getModelLocation(ThrowNetItem object) {
		// The geometry lives under geo/throw_net rather than geo/item.
		return new ResourceLocation("nightmarecraft", "geo/throw_net/throw_net_item.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(ThrowNetItem object) {
		// The concatenation reduces to textures/item/throw_net_item.png.
		return new ResourceLocation("nightmarecraft", "textures/item/" + "throw_net_item" + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(ThrowNetItem animatable) {
		// Unlike the saddle models, this item does name an animation file.
		return new ResourceLocation("nightmarecraft", "animations/throw_net.animation.json");
	}

}
