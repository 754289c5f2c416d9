/*
 * Maps LaserSharkEntity to constant GeckoLib geometry, texture and animation files in the
 * nightmarecraft namespace.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.LaserSharkEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LaserSharkModel extends AnimatedGeoModel<LaserSharkEntity>
{
	@Override
	public ResourceLocation getModelLocation(LaserSharkEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "geo/laser_shark.geo.json");
	}

	/**
	 * The texture lives in a shark subfolder while the geometry and animation files sit at the top
	 * of their folders, so moving assets means updating each path separately.
	 */
	@Override
	public ResourceLocation getTextureLocation(LaserSharkEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "textures/entity/shark/laser_shark.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(LaserSharkEntity animatable)
	{
		return new ResourceLocation("nightmarecraft", "animations/animation.laser_shark.json");
	}
}
