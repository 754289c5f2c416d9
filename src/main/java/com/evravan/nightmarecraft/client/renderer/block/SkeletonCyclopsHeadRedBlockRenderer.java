/*
 * Draws the red skeleton cyclops head's block entity through GeckoLib's default block renderer,
 * letting a new SkeletonCyclopsHeadRedBlockModel supply its geometry, texture and animation with
 * no extra transforms added here.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.heads.tileentity.SkeletonCyclopsHeadTileEntityRed;
import com.evravan.nightmarecraft.client.model.block.mobheads.SkeletonCyclopsHeadRedBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class SkeletonCyclopsHeadRedBlockRenderer extends GeoBlockRenderer<SkeletonCyclopsHeadTileEntityRed> {

	public SkeletonCyclopsHeadRedBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn, new SkeletonCyclopsHeadRedBlockModel());
	}
}
