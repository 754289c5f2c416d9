/*
 * Renders the ultra fire dragon head's block entity through GeckoLib's default block renderer,
 * given a fresh UltraFireDragonHeadBlockModel and no transforms or hooks of its own.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.heads.tileentity.UltraFireDragonHeadTileEntity;
import com.evravan.nightmarecraft.client.model.block.mobheads.UltraFireDragonHeadBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class UltraFireDragonHeadBlockRenderer extends GeoBlockRenderer<UltraFireDragonHeadTileEntity> {

	public UltraFireDragonHeadBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn, new UltraFireDragonHeadBlockModel());
	}
}
