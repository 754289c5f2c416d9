/*
 * Picks unicorn GeckoLib files in priority order. func_70631_g_ is checked first and selects the
 * baby assets, then saddle state chooses between plain and saddled geometry and texture. The
 * animation only tells baby from non-baby.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.mountables.UnicornEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UnicornModel extends AnimatedGeoModel<UnicornEntity>
{
	@Override
	public ResourceLocation getAnimationFileLocation(UnicornEntity entity)
	{
		// When func_70631_g_ is true, the baby animation is used regardless of saddle state.
		if (entity.func_70631_g_())
		{
			return new ResourceLocation("nightmarecraft", "animations/unicorn_baby.animation.json");
		}

		//otherwise, return the normal location
		return new ResourceLocation("nightmarecraft", "animations/unicorn.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(UnicornEntity entity)
	{
		// Saddled assets are used when either isHorseSaddled or isAlwaysRenderAsSaddled is true,
		// and the plain ones only when both are false.
		if (entity.func_70631_g_())
		{
			//If it's a baby, use their baby model.
			return new ResourceLocation("nightmarecraft", "geo/unicorn_baby.geo.json");

		} else if(!entity.isHorseSaddled() && !entity.isAlwaysRenderAsSaddled())
		{
			//otherwise, return the normal location
			return new ResourceLocation("nightmarecraft", "geo/unicorn.geo.json");
		}else
			return new ResourceLocation("nightmarecraft", "geo/unicorn_saddled.geo.json");
	}

	/**
	 * Follows the same branch order as getModelLocation, so texture and geometry always come from
	 * the same case; for example, a saddled entity for which func_70631_g_ is true still gets the
	 * baby texture.
	 */
	@Override
	public ResourceLocation getTextureLocation(UnicornEntity entity) {
		//if baby
		if(entity.func_70631_g_())
			return new ResourceLocation("nightmarecraft", "textures/entity/unicorn/unicorn_baby.png");
		else if(!entity.isHorseSaddled()&& !entity.isAlwaysRenderAsSaddled())
			return new ResourceLocation("nightmarecraft", "textures/entity/unicorn/unicorn.png");
		else
			return new ResourceLocation("nightmarecraft", "textures/entity/unicorn/unicorn_saddled.png");
	}
}
