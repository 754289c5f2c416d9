/*
 * Returns the fixed GeckoLib geometry, texture and animation paths for EnderManT2Entity, each
 * named endermant2 and independent of the T1 files.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManT2Entity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class EnderManT2Model extends AnimatedGeoModel<EnderManT2Entity> {
	/**
	 * None of the three getters reads the entity, so state changes on it can show only through
	 * animation, not through a swapped texture or mesh.
	 */
	@Override
	public ResourceLocation getModelLocation(EnderManT2Entity object) {
		return new ResourceLocation("nightmarecraft" , "geo/endermant2.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(EnderManT2Entity object) {
		return new ResourceLocation("nightmarecraft" , "textures/entity/endermant2/endermant2.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(EnderManT2Entity animatable) {
		return new ResourceLocation("nightmarecraft", "animations/animation.endermant2.json");
	}
}
