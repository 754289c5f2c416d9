/*
 * Points GeckoLib at the single fixed geometry, texture and animation file used for every phoenix,
 * whatever the entity's state.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.PhoenixEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PhoenixModel extends AnimatedGeoModel<PhoenixEntity>
{
	@Override
	public ResourceLocation getModelLocation(PhoenixEntity entity) {
	    // Each call builds a new ResourceLocation from constant strings, so nothing here varies
	    // per entity.
	    return new ResourceLocation("nightmarecraft", "geo/phoenix.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(PhoenixEntity entity) {
	    return new ResourceLocation("nightmarecraft", "textures/entity/phoenix.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(PhoenixEntity entity) {
	    return new ResourceLocation("nightmarecraft", "animations/animation.phoenix.json");
	}

	@Override
	public void setLivingAnimations(PhoenixEntity entity, Integer uniqueID) {
	    super.setLivingAnimations(entity, uniqueID);
	}
}
