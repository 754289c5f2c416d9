/*
 * Gives GeckoLib fixed geometry, texture and animation paths for the shark laser head tile entity
 * under the nightmarecraft namespace.
 */
package com.evravan.nightmarecraft.client.model.block.mobheads;

import com.evravan.nightmarecraft.blocks.heads.tileentity.SharkLaserHeadTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SharkLaserHeadBlockModel extends AnimatedGeoModel<SharkLaserHeadTileEntity> {
	@Override
	public ResourceLocation getModelLocation(final SharkLaserHeadTileEntity object) {
		// None of the getters inspects the tile entity, so changing any of these three file names
		// changes every shark laser head at once.
		return new ResourceLocation("nightmarecraft", "geo/shark_laser_head.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(final SharkLaserHeadTileEntity object) {
		return new ResourceLocation("nightmarecraft", "textures/block/shark_laser_head.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(final SharkLaserHeadTileEntity animatable) {
		return new ResourceLocation("nightmarecraft",
			"animations/animation.shark_laser_head.json");
	}
}
