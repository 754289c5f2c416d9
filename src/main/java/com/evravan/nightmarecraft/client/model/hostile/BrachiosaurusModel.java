/*
 * Tells GeckoLib which geometry, texture and animation resources to use when drawing a
 * BrachiosaurusEntity. Each getter returns a fixed path in the nightmarecraft namespace and
 * ignores the entity passed in.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.BrachiosaurusEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BrachiosaurusModel extends AnimatedGeoModel<BrachiosaurusEntity>
{
	/**
	 * Paths resolve under the mod's assets folder, so renaming a resource file needs a matching
	 * change here.
	 */
	@Override
	public ResourceLocation getModelLocation(BrachiosaurusEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "geo/brachiosaurus.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(BrachiosaurusEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "textures/entity/brachiosaurus/brachiosaurus.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(BrachiosaurusEntity animatable)
	{
		return new ResourceLocation("nightmarecraft", "animations/animation.brachiosaurus.json");
	}
}
