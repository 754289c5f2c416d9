/*
 * Hands the animated-model library fixed geometry, texture and animation locations for the
 * velociraptor. The entity argument is ignored, so every raptor renders and animates from the same
 * three files in the nightmarecraft namespace.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.VelociraptorEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Annotated for the client side only, so common or server code must not load it.
 */
@OnlyIn(Dist.CLIENT)
public class VelociraptorModel extends AnimatedGeoModel<VelociraptorEntity> {

	@Override
	public ResourceLocation getModelLocation(VelociraptorEntity object) {
		return new ResourceLocation("nightmarecraft", "geo/velociraptor.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(VelociraptorEntity object) {
		return new ResourceLocation("nightmarecraft", "textures/entity/velociraptor/velociraptor.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(VelociraptorEntity object) {
		return new ResourceLocation("nightmarecraft", "animations/animation.velociraptor.json");
	}

}
