/*
 * Resolves an ostrich's GeckoLib geometry, texture and animation files, choosing the saddled or
 * plain geometry and texture by isHorseSaddled.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.mountables.OstrichEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class OstrichModel extends AnimatedGeoModel<OstrichEntity>
{
	@Override
	public ResourceLocation getModelLocation(OstrichEntity entity) {
	    // Geometry and texture branch on the same isHorseSaddled check, which keeps the saddled
	    // geometry paired with the saddled texture.
	    return entity.isHorseSaddled() ? new ResourceLocation("nightmarecraft", "geo/ostrich_saddled.geo.json") : new ResourceLocation("nightmarecraft", "geo/ostrich.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(OstrichEntity entity) {
	    return entity.isHorseSaddled() ? new ResourceLocation("nightmarecraft", "textures/entity/ostrich/ostrich_saddled.png") : new ResourceLocation("nightmarecraft", "textures/entity/ostrich/ostrich.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(OstrichEntity entity) {
	    // The animation file is fixed and shared by both geometry versions.
	    return new ResourceLocation("nightmarecraft", "animations/animation.ostrich.json");
	}

	@Override
	public void setLivingAnimations(OstrichEntity entity, Integer uniqueID) {
	    super.setLivingAnimations(entity, uniqueID);
	}
}
