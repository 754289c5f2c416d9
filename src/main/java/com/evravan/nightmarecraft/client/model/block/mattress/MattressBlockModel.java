/*
 * Gives GeckoLib the geometry, texture and animation paths for the tier-one mattress tile entity;
 * no getter reads its argument, so every mattress uses the same three assets.
 */
package com.evravan.nightmarecraft.client.model.block.mattress;

import com.evravan.nightmarecraft.blocks.bed.tileentity.MattressTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MattressBlockModel extends AnimatedGeoModel<MattressTileEntity> {
	@Override
	public ResourceLocation getModelLocation(MattressTileEntity object) {
		// Namespace plus asset path; the tier1 file name must match the packaged file exactly.
		return new ResourceLocation("nightmarecraft", "geo/camping_mattress_tier1.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(MattressTileEntity object) {
		return new ResourceLocation("nightmarecraft",
			"textures/block/camping_mattress_tier1.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(MattressTileEntity animatable) {
		return new ResourceLocation("nightmarecraft",
			"animations/animation.camping_mattress_tier1.json");
	}
}
