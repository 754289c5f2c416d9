/*
 * Maps GarbageEntity to a constant GeckoLib geometry, texture and animation file in the
 * nightmarecraft namespace, with no per-entity variation.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.GarbageEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Marked client-only, so Forge removes it from a dedicated server and only client rendering code
 * should refer to it.
 */
@OnlyIn(Dist.CLIENT)
public class GarbageModel extends AnimatedGeoModel<GarbageEntity>
{
	@Override
	public ResourceLocation getModelLocation(GarbageEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "geo/garbage.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(GarbageEntity object)
	{
		return new ResourceLocation("nightmarecraft" , "textures/entity/garbage/garbage.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(GarbageEntity animatable)
	{
		return new ResourceLocation("nightmarecraft", "animations/animation.garbage.json");
	}
}
