/*
 * Returns fixed GeckoLib animation, geometry and texture paths for KillerWhaleEntity. The override
 * order differs from the other models but has no effect, since method order in a class does not
 * matter.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.KillerWhaleEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class KillerWhaleModel extends AnimatedGeoModel<KillerWhaleEntity>
{
	/**
	 * Like the killer squid model, it uses the name.animation.json pattern and keeps the texture
	 * directly under textures/entity.
	 */
	@Override
	public ResourceLocation getAnimationFileLocation(KillerWhaleEntity entity) {
		return new ResourceLocation("nightmarecraft", "animations/killer_whale.animation.json");
	}

	@Override
	public ResourceLocation getModelLocation(KillerWhaleEntity entity) {
		return new ResourceLocation("nightmarecraft", "geo/killer_whale.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(KillerWhaleEntity entity) {
		return new ResourceLocation("nightmarecraft", "textures/entity/killer_whale.png");
	}
}
