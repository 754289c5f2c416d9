/*
 * Resolves a ram's GeckoLib files, switching geometry and texture to their saddled versions when
 * isHorseSaddled is true.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.mountables.RamEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class RamModel extends AnimatedGeoModel<RamEntity>
{
	@Override
	public ResourceLocation getModelLocation(RamEntity entity) {
	    // Must agree with getTextureLocation on the saddle test so that geometry and texture stay
	    // paired.
	    return entity.isHorseSaddled() ? new ResourceLocation("nightmarecraft", "geo/ram_saddled.geo.json") : new ResourceLocation("nightmarecraft", "geo/ram.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(RamEntity entity) {
	    return entity.isHorseSaddled() ? new ResourceLocation("nightmarecraft", "textures/entity/ram/ram_saddled.png") : new ResourceLocation("nightmarecraft", "textures/entity/ram/ram.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(RamEntity entity) {
	    // One animation file covers both saddle states.
	    return new ResourceLocation("nightmarecraft", "animations/animation.ram.json");
	}

	@Override
	public void setLivingAnimations(RamEntity entity, Integer uniqueID) {
	    super.setLivingAnimations(entity, uniqueID);
	}
}
