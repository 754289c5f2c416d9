/*
 * Resolves geometry, texture and animation for raider entities from the entity's variance. All
 * three paths are built from one shared name, which keeps the mesh, skin and animation of a
 * variant matched.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.raiders.RaiderBaseEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class UnderlingsModel extends AnimatedGeoModel<RaiderBaseEntity> {

	@Override
	public ResourceLocation getModelLocation(RaiderBaseEntity object) {
		// Variance is zero-based while file names start at 1, so variance 0 selects raiderv1 and
		// variance 2 selects raiderv3.
		String name = "raiderv" + (object.getVariance() + 1);
		return new ResourceLocation("nightmarecraft", "geo/raiders/" + name + ".geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(RaiderBaseEntity object) {
		String name = "raiderv" + (object.getVariance() + 1);
		return new ResourceLocation("nightmarecraft", "textures/entity/raiders/" + name + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(RaiderBaseEntity object) {
		String name = "raiderv" + (object.getVariance() + 1);
		return new ResourceLocation("nightmarecraft", "animations/raiders/animation." + name + ".json");
	}

}
