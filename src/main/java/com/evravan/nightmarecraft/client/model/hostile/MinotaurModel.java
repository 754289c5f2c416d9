/*
 * Tells the animated-model library where the minotaur's geometry, texture and animation files are,
 * in the nightmarecraft namespace. Geometry and animation are the same for every minotaur, but the
 * texture varies per entity.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.MinotaurEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MinotaurModel extends AnimatedGeoModel<MinotaurEntity> {

	@Override
	public ResourceLocation getModelLocation(MinotaurEntity object) {
		return new ResourceLocation("nightmarecraft", "geo/minotaur.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(MinotaurEntity object) {
		// The variance value is appended to the file name, so variance 2 gives minotaur_2.png.
		return new ResourceLocation("nightmarecraft", "textures/entity/minotaur/minotaur_" + object.getVariance() + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(MinotaurEntity object) {
		return new ResourceLocation("nightmarecraft", "animations/animation.minotaur.json");
	}

}
