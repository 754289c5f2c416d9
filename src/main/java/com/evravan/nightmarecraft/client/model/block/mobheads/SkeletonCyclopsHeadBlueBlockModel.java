/*
 * Supplies GeckoLib resources for the blue skeleton cyclops head; its geometry and animation paths
 * carry no colour and match the red variant's.
 */
package com.evravan.nightmarecraft.client.model.block.mobheads;

import com.evravan.nightmarecraft.blocks.heads.tileentity.SkeletonCyclopsHeadTileEntityBlue;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SkeletonCyclopsHeadBlueBlockModel extends AnimatedGeoModel<SkeletonCyclopsHeadTileEntityBlue> {
	@Override
	public ResourceLocation getModelLocation(final SkeletonCyclopsHeadTileEntityBlue object) {
		return new ResourceLocation("nightmarecraft", "geo/skeleton_cyclops_head.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(final SkeletonCyclopsHeadTileEntityBlue object) {
		// Only this texture path sets the colour; swapping it for the red file would make this
		// head identical to the red variant.
		return new ResourceLocation("nightmarecraft", "textures/block/skeleton_cyclops_head_blue.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(final SkeletonCyclopsHeadTileEntityBlue animatable) {
		return new ResourceLocation("nightmarecraft",
			"animations/animation.skeleton_cyclops_head.json");
	}
}
