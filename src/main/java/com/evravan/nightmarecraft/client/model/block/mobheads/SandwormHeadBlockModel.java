/*
 * Gives GeckoLib fixed geometry, texture and animation paths for the sandworm head tile entity,
 * each built from the sandworm_head base name.
 */
package com.evravan.nightmarecraft.client.model.block.mobheads;

import com.evravan.nightmarecraft.blocks.heads.tileentity.SandwormHeadTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SandwormHeadBlockModel extends AnimatedGeoModel<SandwormHeadTileEntity> {
	@Override
	public ResourceLocation getModelLocation(final SandwormHeadTileEntity object) {
		// Paths are constants and the tile entity argument is unused, so block state has no effect
		// on which assets are drawn.
		return new ResourceLocation("nightmarecraft", "geo/sandworm_head.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(final SandwormHeadTileEntity object) {
		return new ResourceLocation("nightmarecraft", "textures/block/sandworm_head.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(final SandwormHeadTileEntity animatable) {
		return new ResourceLocation("nightmarecraft",
			"animations/animation.sandworm_head.json");
	}
}
