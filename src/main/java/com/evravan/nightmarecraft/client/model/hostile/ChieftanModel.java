/*
 * Supplies GeckoLib with the geometry, texture and animation locations for ChieftanEntity, all
 * kept in raiders subfolders. None of the three getters reads the entity, so every instance looks
 * the same apart from its animation state.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.raiders.ChieftanEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * OnlyIn(Dist.CLIENT) makes Forge strip this class from a dedicated server, so only client-side
 * code may refer to it.
 */
@OnlyIn(Dist.CLIENT)
public class ChieftanModel extends AnimatedGeoModel<ChieftanEntity> {


	@Override
	public ResourceLocation getModelLocation(ChieftanEntity object) {
		return new ResourceLocation("nightmarecraft", "geo/raiders/chief.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(ChieftanEntity object) {
		return new ResourceLocation("nightmarecraft", "textures/entity/raiders/raider_leader.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(ChieftanEntity animatable) {
		return new ResourceLocation("nightmarecraft", "animations/raiders/animation.chief.json");
	}
}
