/*
 * Returns the fixed geometry, texture and animation locations that the animated-model library uses
 * for every T-rex, without reading the entity passed in.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.TrexEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class TrexModel extends AnimatedGeoModel<TrexEntity> {

	@Override
	public ResourceLocation getModelLocation(TrexEntity object) {
		return new ResourceLocation("nightmarecraft", "geo/trex.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(TrexEntity object) {
		return new ResourceLocation("nightmarecraft", "textures/entity/trex/trex.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(TrexEntity object) {
		return new ResourceLocation("nightmarecraft", "animations/animation.trex.json");
	}

}
