/*
 * Provides the triceratops geometry, texture and animation locations to the animated-model
 * library. All are constant paths in the nightmarecraft namespace, so every triceratops shares the
 * same assets regardless of its state.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.TriceratopsEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Client-only, so it must not be referenced from code that runs on a dedicated server.
 */
@OnlyIn(Dist.CLIENT)
public class TriceratopsModel extends AnimatedGeoModel<TriceratopsEntity> {

	@Override
	public ResourceLocation getModelLocation(TriceratopsEntity object) {
		return new ResourceLocation("nightmarecraft", "geo/triceratops.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(TriceratopsEntity object) {
		return new ResourceLocation("nightmarecraft", "textures/entity/triceratops/triceratops.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(TriceratopsEntity object) {
		return new ResourceLocation("nightmarecraft", "animations/animation.triceratops.json");
	}

}
