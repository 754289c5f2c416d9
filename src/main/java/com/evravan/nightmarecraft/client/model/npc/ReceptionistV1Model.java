/*
 * Points the GeckoLib model for a receptionist vendor at its geometry, texture and animation
 * files.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Client-only. Each getter ignores its entity argument and returns a fixed path, so every entity
 * drawn with this model looks and animates the same.
 */
@OnlyIn(value = Dist.CLIENT)
public class ReceptionistV1Model extends AnimatedGeoModel<NCStandingCreatureEntityNoDespawn> {

	@Override
	public ResourceLocation getModelLocation(NCStandingCreatureEntityNoDespawn object) {
		return new ResourceLocation("nightmarecraft", "geo/vendors/receptionistv1.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(NCStandingCreatureEntityNoDespawn object) {
		return new ResourceLocation("nightmarecraft", "textures/entity/vendors/receptionistv1.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(NCStandingCreatureEntityNoDespawn animatable) {
		return new ResourceLocation("nightmarecraft", "animations/animation.receptionistv1.json");
	}

}
