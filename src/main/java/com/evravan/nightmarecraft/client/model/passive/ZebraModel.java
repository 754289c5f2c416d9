/*
 * Resolves zebra GeckoLib files, choosing geometry and texture by isHorseSaddled and using one
 * fixed animation file.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.mountables.ZebraEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ZebraModel extends AnimatedGeoModel<ZebraEntity>
{
	@Override
	public ResourceLocation getModelLocation(ZebraEntity entity) {
	    // Shares its saddle test with getTextureLocation, so the saddled geometry and saddled
	    // texture are always picked together.
	    return entity.isHorseSaddled() ? new ResourceLocation("nightmarecraft", "geo/zebra_saddled.geo.json") : new ResourceLocation("nightmarecraft", "geo/zebra.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(ZebraEntity entity) {
	    return entity.isHorseSaddled() ? new ResourceLocation("nightmarecraft", "textures/entity/zebra/zebra_saddled.png") : new ResourceLocation("nightmarecraft", "textures/entity/zebra/zebra.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(ZebraEntity entity) {
	    // The animation file is the same for both saddle states.
	    return new ResourceLocation("nightmarecraft", "animations/zebra.animation.json");
	}
}
