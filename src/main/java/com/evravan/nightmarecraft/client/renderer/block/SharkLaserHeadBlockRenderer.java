/*
 * Renders the shark laser head's block entity using GeckoLib's stock block renderer fed with a new
 * SharkLaserHeadBlockModel; placement, texture and animation all come from that model.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.heads.tileentity.SharkLaserHeadTileEntity;
import com.evravan.nightmarecraft.client.model.block.mobheads.SharkLaserHeadBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class SharkLaserHeadBlockRenderer extends GeoBlockRenderer<SharkLaserHeadTileEntity> {

	public SharkLaserHeadBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn, new SharkLaserHeadBlockModel());
	}
}
