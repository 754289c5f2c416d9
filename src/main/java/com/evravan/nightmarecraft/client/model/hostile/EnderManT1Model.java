/*
 * Returns the fixed GeckoLib geometry, texture and animation paths for EnderManT1Entity. The
 * entity argument is unused, so all instances share one look.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.enderman.EnderManT1Entity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class EnderManT1Model extends AnimatedGeoModel<EnderManT1Entity> {
	/**
	 * Every path here uses the endermant1 name, while the T2 model loads its own endermant2 files,
	 * so the two tiers can be edited independently.
	 */
	@Override
	public ResourceLocation getModelLocation(EnderManT1Entity object) {
		return new ResourceLocation("nightmarecraft" , "geo/endermant1.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(EnderManT1Entity object) {
		return new ResourceLocation("nightmarecraft" , "textures/entity/endermant1/endermant1.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(EnderManT1Entity animatable) {
		return new ResourceLocation("nightmarecraft", "animations/animation.endermant1.json");
	}
}
