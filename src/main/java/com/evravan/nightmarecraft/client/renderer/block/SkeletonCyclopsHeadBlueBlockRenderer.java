/*
 * Draws the blue skeleton cyclops head's block entity through GeckoLib's default block renderer,
 * with a new SkeletonCyclopsHeadBlueBlockModel supplying its geometry, texture and animation and
 * no extra transforms added here.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.heads.tileentity.SkeletonCyclopsHeadTileEntityBlue;
import com.evravan.nightmarecraft.client.model.block.mobheads.SkeletonCyclopsHeadBlueBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class SkeletonCyclopsHeadBlueBlockRenderer extends GeoBlockRenderer<SkeletonCyclopsHeadTileEntityBlue> {

	public SkeletonCyclopsHeadBlueBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn, new SkeletonCyclopsHeadBlueBlockModel());
	}
}
