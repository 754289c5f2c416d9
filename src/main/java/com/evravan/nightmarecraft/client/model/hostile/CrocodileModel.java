/*
 * Maps CrocodileEntity to its GeckoLib geometry, texture and animation files with three constant
 * paths in the nightmarecraft namespace.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.crocodile.CrocodileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CrocodileModel extends AnimatedGeoModel<CrocodileEntity>
{
	@Override
	public ResourceLocation getModelLocation(CrocodileEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "geo/crocodile.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(CrocodileEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "textures/entity/crocodile/crocodile.png");
	}

	/**
	 * The animation file sits directly under animations with no subfolder, unlike the texture,
	 * which lives under textures/entity/crocodile.
	 */
	@Override
	public ResourceLocation getAnimationFileLocation(CrocodileEntity animatable)
	{
		return new ResourceLocation("nightmarecraft", "animations/animation.crocodile.json");
	}
}
