/*
 * Gives GeckoLib the resources for GiantEntity: one shared geometry and animation file, plus a
 * texture picked per entity from getGiantType, so giant variants reuse one mesh.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.giant.GiantEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class GiantModel extends AnimatedGeoModel<GiantEntity>
{
	@Override
	public ResourceLocation getModelLocation(GiantEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "geo/giant.geo.json");
	}

	/**
	 * A getGiantType value that prints as 0 gives textures/entity/giants/giant_0.png. The folder
	 * name is the plural giants.
	 */
	@Override
	public ResourceLocation getTextureLocation(GiantEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "textures/entity/giants/giant_" + object.getGiantType() + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(GiantEntity animatable)
	{
		return new ResourceLocation("nightmarecraft", "animations/animation.giant.json");
	}
}
