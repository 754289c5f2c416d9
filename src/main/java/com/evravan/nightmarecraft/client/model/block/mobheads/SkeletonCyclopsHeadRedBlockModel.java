/*
 * Supplies GeckoLib resources for the red skeleton cyclops head, reusing the colourless geometry
 * and animation files that the blue variant also loads.
 */
package com.evravan.nightmarecraft.client.model.block.mobheads;

import com.evravan.nightmarecraft.blocks.heads.tileentity.SkeletonCyclopsHeadTileEntityRed;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SkeletonCyclopsHeadRedBlockModel extends AnimatedGeoModel<SkeletonCyclopsHeadTileEntityRed> {
	@Override
	public ResourceLocation getModelLocation(final SkeletonCyclopsHeadTileEntityRed object) {
		return new ResourceLocation("nightmarecraft", "geo/skeleton_cyclops_head.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(final SkeletonCyclopsHeadTileEntityRed object) {
		// The _red suffix here is the only difference between this model and
		// SkeletonCyclopsHeadBlueBlockModel, apart from the tile entity type.
		return new ResourceLocation("nightmarecraft", "textures/block/skeleton_cyclops_head_red.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(final SkeletonCyclopsHeadTileEntityRed animatable) {
		return new ResourceLocation("nightmarecraft",
			"animations/animation.skeleton_cyclops_head.json");
	}
}
