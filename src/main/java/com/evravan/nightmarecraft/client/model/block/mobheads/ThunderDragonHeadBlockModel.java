/*
 * Maps the thunder dragon head tile entity to GeckoLib geometry, texture and animation files, all
 * named after thunder_dragon_head.
 */
package com.evravan.nightmarecraft.client.model.block.mobheads;

import com.evravan.nightmarecraft.blocks.heads.tileentity.ThunderDragonHeadTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ThunderDragonHeadBlockModel extends AnimatedGeoModel<ThunderDragonHeadTileEntity> {
	@Override
	public ResourceLocation getModelLocation(final ThunderDragonHeadTileEntity object) {
		// The tile entity argument is ignored, so the chosen files are the same for every thunder
		// dragon head regardless of where or how it is placed.
		return new ResourceLocation("nightmarecraft", "geo/thunder_dragon_head.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(final ThunderDragonHeadTileEntity object) {
		return new ResourceLocation("nightmarecraft", "textures/block/thunder_dragon_head.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(final ThunderDragonHeadTileEntity animatable) {
		return new ResourceLocation("nightmarecraft",
			"animations/animation.thunder_dragon_head.json");
	}
}
