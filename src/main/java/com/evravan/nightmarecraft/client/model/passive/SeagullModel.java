/*
 * Gives GeckoLib fixed locations for the seagull's geometry, texture and animation files, and none
 * of them depends on entity state.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.SeagullEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SeagullModel extends AnimatedGeoModel<SeagullEntity>
{
	@Override
	public ResourceLocation getModelLocation(SeagullEntity entity)
	{
		return new ResourceLocation("nightmarecraft", "geo/seagull.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(SeagullEntity entity) {
	    return new ResourceLocation("nightmarecraft", "textures/entity/seagull.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(SeagullEntity animatable)
	{
		// This path is named seagull.animation.json, not animation.seagull.json, so a renamed file
		// must match this exact name.
		return new ResourceLocation("nightmarecraft", "animations/seagull.animation.json");
	}
}
