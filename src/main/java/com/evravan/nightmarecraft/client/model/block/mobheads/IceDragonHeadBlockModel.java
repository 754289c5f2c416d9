/*
 * Maps the ice dragon head tile entity to its GeckoLib geometry, texture and animation files; all
 * three paths use the ice_dragon_head base name.
 */
package com.evravan.nightmarecraft.client.model.block.mobheads;

import com.evravan.nightmarecraft.blocks.heads.tileentity.IceDragonHeadTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class IceDragonHeadBlockModel extends AnimatedGeoModel<IceDragonHeadTileEntity> {
	@Override
	public ResourceLocation getModelLocation(final IceDragonHeadTileEntity object) {
		// The argument is never read, so every placed ice dragon head shares one model and
		// texture.
		return new ResourceLocation("nightmarecraft", "geo/ice_dragon_head.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(final IceDragonHeadTileEntity object) {
		return new ResourceLocation("nightmarecraft", "textures/block/ice_dragon_head.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(final IceDragonHeadTileEntity animatable) {
		return new ResourceLocation("nightmarecraft",
			"animations/animation.ice_dragon_head.json");
	}
}
