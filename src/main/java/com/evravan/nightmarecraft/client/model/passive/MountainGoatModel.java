/*
 * Maps a mountain goat to its GeckoLib geometry, texture and animation files, swapping geometry
 * and texture for saddled versions.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.mountables.MountainGoatEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MountainGoatModel extends AnimatedGeoModel<MountainGoatEntity>
{
	@Override
	public ResourceLocation getModelLocation(MountainGoatEntity entity) {
	    // This method and getTextureLocation test the same isHorseSaddled flag, so saddled
	    // geometry always comes with the saddled texture; changing only one of them would pair
	    // mismatched assets.
	    return entity.isHorseSaddled() ? new ResourceLocation("nightmarecraft", "geo/mountain_goat_saddled.geo.json") : new ResourceLocation("nightmarecraft", "geo/mountain_goat.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(MountainGoatEntity entity) {
	    return entity.isHorseSaddled() ? new ResourceLocation("nightmarecraft", "textures/entity/mountain_goat/mountain_goat_saddled.png") : new ResourceLocation("nightmarecraft", "textures/entity/mountain_goat/mountain_goat.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(MountainGoatEntity entity) {
	    // One animation file serves both the saddled and the plain geometry.
	    return new ResourceLocation("nightmarecraft", "animations/animation.mountain_goat.json");
	}

	@Override
	public void setLivingAnimations(MountainGoatEntity entity, Integer uniqueID) {
	    super.setLivingAnimations(entity, uniqueID);
	}
}
