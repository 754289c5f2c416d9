/*
 * Supplies GeckoLib with the geometry, the animation and a state-dependent texture for
 * EyeEvilTotemEntity. Geometry and animation never change, while the texture is chosen again on
 * each call from the entity's wake state.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class EyeEvilTotemModel extends AnimatedGeoModel<EyeEvilTotemEntity>{

	@Override
	public ResourceLocation getModelLocation(EyeEvilTotemEntity object) {
		return new ResourceLocation("nightmarecraft" , "geo/eyeeviltotem.geo.json");
	}

	/**
	 * Picks eyeeviltotem_on.png when isAwake or isAwaking is true, so the lit skin already shows
	 * while the totem is waking, and picks eyeeviltotem_off.png otherwise.
	 */
	@Override
	public ResourceLocation getTextureLocation(EyeEvilTotemEntity object) {
		String on_off;
		if (object.isAwake() || object.isAwaking()) {
			on_off = "on";
		}
		else {
			on_off = "off";
		}
		return new ResourceLocation("nightmarecraft" , "textures/entity/totem/eyeeviltotem_" + on_off + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(EyeEvilTotemEntity animatable) {
		return new ResourceLocation("nightmarecraft", "animations/animation.eyeeviltotem.json");
	}
}
