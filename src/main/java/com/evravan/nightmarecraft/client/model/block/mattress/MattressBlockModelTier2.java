/*
 * Gives GeckoLib the geometry, texture and animation paths for the tier-two mattress tile entity,
 * keyed by the MattressTileEntityTier2 type rather than the tier-one class.
 */
package com.evravan.nightmarecraft.client.model.block.mattress;

import com.evravan.nightmarecraft.blocks.bed.tileentity.MattressTileEntityTier2;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MattressBlockModelTier2 extends AnimatedGeoModel<MattressTileEntityTier2> {
	@Override
	public ResourceLocation getModelLocation(MattressTileEntityTier2 object) {
		// No getter reads its argument, so every tier-two mattress shares these tier2 files
		// whatever its state.
		return new ResourceLocation("nightmarecraft", "geo/camping_mattress_tier2.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(MattressTileEntityTier2 object) {
		return new ResourceLocation("nightmarecraft",
			"textures/block/camping_mattress_tier2.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(MattressTileEntityTier2 animatable) {
		return new ResourceLocation("nightmarecraft",
			"animations/animation.camping_mattress_tier2.json");
	}
}
