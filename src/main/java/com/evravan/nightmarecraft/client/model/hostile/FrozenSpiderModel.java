/*
 * Supplies GeckoLib with resources for FrozenSpiderEntity. It shares spider geometry and animation
 * with the desert spider model and chooses only its own frozen_spider texture.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.FrozenSpiderEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FrozenSpiderModel extends AnimatedGeoModel<FrozenSpiderEntity> {

	@Override
	public ResourceLocation getModelLocation(FrozenSpiderEntity object) {
		return new ResourceLocation("nightmarecraft" , "geo/spider.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(FrozenSpiderEntity object) {
		return new ResourceLocation("nightmarecraft", "textures/entity/spider/frozen_spider.png");
	}

	/**
	 * Shared with the desert spider, so changes to animation.spider.json affect both entities.
	 */
	@Override
	public ResourceLocation getAnimationFileLocation(FrozenSpiderEntity animatable) {
		return new ResourceLocation("nightmarecraft", "animations/animation.spider.json");
	}
}
