/*
 * Chooses the vampire pirate's files for the animated-model library. The texture type selects both
 * the geometry and the texture, so they always change together, while every pirate shares one
 * animation file.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.VampirePirateEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class VampirePirateModel extends AnimatedGeoModel<VampirePirateEntity> {

	@Override
	public ResourceLocation getModelLocation(VampirePirateEntity object) {
		// The texture type is inserted directly into the name, so type 2 loads
		// piratevampire2.geo.json and piratevampire2.png.
		int textureType = object.getTextureType();
		return new ResourceLocation("nightmarecraft", "geo/pirates/piratevampire" + textureType + ".geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(VampirePirateEntity object) {
		int textureType = object.getTextureType();
		return new ResourceLocation("nightmarecraft",
				"textures/entity/pirates/piratevampire" + textureType + ".png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(VampirePirateEntity object) {
		return new ResourceLocation("nightmarecraft", "animations/animation.vampire_pirate.json");
	}

}
