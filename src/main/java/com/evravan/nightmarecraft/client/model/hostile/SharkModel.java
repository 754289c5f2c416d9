/*
 * Supplies the shark's geometry, texture and animation file locations to the animated-model
 * library. Each is a fixed path in the nightmarecraft namespace, and the entity passed in is not
 * consulted.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.SharkEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SharkModel extends AnimatedGeoModel<SharkEntity> {

	@Override
	public ResourceLocation getModelLocation(SharkEntity object) {
		return new ResourceLocation("nightmarecraft", "geo/shark.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(SharkEntity object) {
		return new ResourceLocation("nightmarecraft", "textures/entity/shark/shark.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(SharkEntity object) {
		return new ResourceLocation("nightmarecraft", "animations/animation.shark.json");
	}

}
