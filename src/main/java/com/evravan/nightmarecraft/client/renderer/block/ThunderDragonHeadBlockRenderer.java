/*
 * Draws the thunder dragon head's block entity with GeckoLib's unmodified block renderer, handing
 * it a new ThunderDragonHeadBlockModel that sets its geometry, texture and animation.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.heads.tileentity.ThunderDragonHeadTileEntity;
import com.evravan.nightmarecraft.client.model.block.mobheads.ThunderDragonHeadBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class ThunderDragonHeadBlockRenderer extends GeoBlockRenderer<ThunderDragonHeadTileEntity> {

	public ThunderDragonHeadBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn, new ThunderDragonHeadBlockModel());
	}

}
