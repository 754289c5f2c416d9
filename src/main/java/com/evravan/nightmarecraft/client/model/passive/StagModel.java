/*
 * Returns constant geometry, texture and animation locations for every stag, with no saddle or age
 * variants.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.StagEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class StagModel extends AnimatedGeoModel<StagEntity>
{
	@Override
	public ResourceLocation getModelLocation(StagEntity entity) {
	    return new ResourceLocation("nightmarecraft", "geo/stag.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(StagEntity entity) {
	    // Unlike the geometry, the texture sits in its own stag subfolder.
	    return new ResourceLocation("nightmarecraft", "textures/entity/stag/stag.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(StagEntity entity) {
	    // The animation name follows the animation.<entity>.json pattern.
	    return new ResourceLocation("nightmarecraft", "animations/animation.stag.json");
	}
}
