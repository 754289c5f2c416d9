/*
 * Returns fixed GeckoLib resource paths for KillerSquidEntity, ignoring the entity argument.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.KillerSquidEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class KillerSquidModel extends AnimatedGeoModel<KillerSquidEntity>
{
	@Override
	public ResourceLocation getModelLocation(KillerSquidEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "geo/killer_squid.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(KillerSquidEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "textures/entity/killer_squid.png");
	}

	/**
	 * This animation file follows a name.animation.json pattern, unlike the animation.name.json
	 * layout most other models here use. The texture also sits directly in textures/entity.
	 */
	@Override
	public ResourceLocation getAnimationFileLocation(KillerSquidEntity animatable)
	{
		return new ResourceLocation("nightmarecraft", "animations/killer_squid.animation.json");
	}
}
