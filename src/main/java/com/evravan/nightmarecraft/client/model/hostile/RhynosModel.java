/*
 * Gives the animated-model library the rhino geometry, texture and animation locations. All three
 * are fixed paths in the nightmarecraft namespace, so every entity gets the same files whatever
 * its state.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.RhynosEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Marked client-only, so this class must be reached only from client-side code.
 */
@OnlyIn(Dist.CLIENT)
public class RhynosModel extends AnimatedGeoModel<RhynosEntity> {

	@Override
	public ResourceLocation getModelLocation(RhynosEntity object) {
		return new ResourceLocation("nightmarecraft", "geo/rhino.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(RhynosEntity object) {
		return new ResourceLocation("nightmarecraft", "textures/entity/rhino/rhino.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(RhynosEntity object) {
		return new ResourceLocation("nightmarecraft", "animations/animation.rhino.json");
	}

}
