/*
 * Maps the ultra fire dragon head tile entity to its own GeckoLib geometry, texture and animation
 * files, separate from the plain fire dragon head's.
 */
package com.evravan.nightmarecraft.client.model.block.mobheads;

import com.evravan.nightmarecraft.blocks.heads.tileentity.UltraFireDragonHeadTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UltraFireDragonHeadBlockModel extends AnimatedGeoModel<UltraFireDragonHeadTileEntity> {
	@Override
	public ResourceLocation getModelLocation(final UltraFireDragonHeadTileEntity object) {
		// Each path is a constant and the argument goes unread, so all ultra fire dragon heads
		// share these ultra_fire_dragon_head assets.
		return new ResourceLocation("nightmarecraft", "geo/ultra_fire_dragon_head.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(final UltraFireDragonHeadTileEntity object) {
		return new ResourceLocation("nightmarecraft", "textures/block/ultra_fire_dragon_head.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(final UltraFireDragonHeadTileEntity animatable) {
		return new ResourceLocation("nightmarecraft",
			"animations/animation.ultra_fire_dragon_head.json");
	}
}
