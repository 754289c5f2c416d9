/*
 * Renders the fire dragon head tile with GeckoLib's GeoBlockRenderer and a
 * FireDragonHeadBlockModel, adding no behaviour of its own.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.heads.tileentity.FireDragonHeadTileEntity;
import com.evravan.nightmarecraft.client.model.block.mobheads.FireDragonHeadBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class FireDragonHeadBlockRenderer extends GeoBlockRenderer<FireDragonHeadTileEntity>
{
	public FireDragonHeadBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new FireDragonHeadBlockModel());
	}
}
