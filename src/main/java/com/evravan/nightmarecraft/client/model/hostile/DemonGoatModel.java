/*
 * Maps DemonGoatEntity to GeckoLib geometry, texture and animation files that all carry the
 * mountain_goat name. Each getter returns a fixed path and ignores the entity argument.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.DemonGoatEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DemonGoatModel extends AnimatedGeoModel<DemonGoatEntity>
{
	@Override
	public ResourceLocation getModelLocation(DemonGoatEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "geo/mountain_goat.geo.json");
	}

	/**
	 * Renaming the entity class does not move these files, so the mountain_goat paths must stay in
	 * step with the asset names.
	 */
	@Override
	public ResourceLocation getTextureLocation(DemonGoatEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "textures/entity/mountain_goat/mountain_goat.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(DemonGoatEntity animatable)
	{
		return new ResourceLocation("nightmarecraft", "animations/animation.mountain_goat.json");
	}
}
