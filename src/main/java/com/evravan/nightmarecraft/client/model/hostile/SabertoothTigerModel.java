/*
 * Maps each sabertooth tiger entity to its geometry, texture and animation files for the
 * animated-model library. All three paths are constant, so the argument is never read and every
 * tiger looks and moves from the same assets.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.SabertoothTigerEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Restricted to the client distribution, so server-side code must not reference it.
 */
@OnlyIn(Dist.CLIENT)
public class SabertoothTigerModel extends AnimatedGeoModel<SabertoothTigerEntity> {

	@Override
	public ResourceLocation getModelLocation(SabertoothTigerEntity object) {
		return new ResourceLocation("nightmarecraft", "geo/sabertiger.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(SabertoothTigerEntity object) {
		return new ResourceLocation("nightmarecraft", "textures/entity/sabertiger/sabertiger.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(SabertoothTigerEntity object) {
		return new ResourceLocation("nightmarecraft", "animations/animation.sabertiger.json");
	}

}
