/*
 * Renders the large trap tile with GeckoLib's GeoBlockRenderer and a LargeTrapBlockModel, adding
 * no behaviour of its own.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.traps.tileentity.LargeTrapTileEntity;
import com.evravan.nightmarecraft.client.model.block.LargeTrapBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class LargeTrapBlockRenderer extends GeoBlockRenderer<LargeTrapTileEntity>
{
	public LargeTrapBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new LargeTrapBlockModel());
	}
}
