/*
 * Renders the ice dragon head tile with GeckoLib's GeoBlockRenderer and an
 * IceDragonHeadBlockModel, adding no behaviour of its own.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.heads.tileentity.IceDragonHeadTileEntity;
import com.evravan.nightmarecraft.client.model.block.mobheads.IceDragonHeadBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class IceDragonHeadBlockRenderer extends GeoBlockRenderer<IceDragonHeadTileEntity>
{
	public IceDragonHeadBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new IceDragonHeadBlockModel());
	}
}
