/*
 * Returns three fixed GeckoLib resource paths for MikeEntity: geometry, texture and animation,
 * none of them depending on the entity.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.MikeEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MikeModel extends AnimatedGeoModel<MikeEntity>
{
	@Override
	public ResourceLocation getModelLocation(MikeEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "geo/mike.geo.json");
	}

	/**
	 * The texture sits directly under textures/entity with no subfolder. Each call builds a new
	 * ResourceLocation from the same constant strings.
	 */
	@Override
	public ResourceLocation getTextureLocation(MikeEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "textures/entity/mike.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(MikeEntity animatable)
	{
		return new ResourceLocation("nightmarecraft", "animations/animation.mike.json");
	}
}
