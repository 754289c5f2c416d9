/*
 * Maps the fire dragon head tile entity to its GeckoLib geometry, texture and animation files
 * under the nightmarecraft namespace.
 */
package com.evravan.nightmarecraft.client.model.block.mobheads;

import com.evravan.nightmarecraft.blocks.heads.tileentity.FireDragonHeadTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FireDragonHeadBlockModel extends AnimatedGeoModel<FireDragonHeadTileEntity> {
	@Override
	public ResourceLocation getModelLocation(final FireDragonHeadTileEntity object) {
		// Each getter returns a fixed path and ignores the tile entity passed in, so all fire
		// dragon heads look and animate alike.
		return new ResourceLocation("nightmarecraft", "geo/fire_dragon_head.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(final FireDragonHeadTileEntity object) {
		return new ResourceLocation("nightmarecraft", "textures/block/fire_dragon_head.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(final FireDragonHeadTileEntity animatable) {
		return new ResourceLocation("nightmarecraft",
			"animations/animation.fire_dragon_head.json");
	}
}
