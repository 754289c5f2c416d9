/*
 * Renders the small trap's block entity with GeckoLib's stock block renderer and a new
 * SmallTrapBlockModel, adding no overrides, so its look is set entirely by that model.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.traps.tileentity.SmallTrapTileEntity;
import com.evravan.nightmarecraft.client.model.block.SmallTrapBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class SmallTrapBlockRenderer extends GeoBlockRenderer<SmallTrapTileEntity>
{
	public SmallTrapBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
		super(rendererDispatcherIn, new SmallTrapBlockModel());
	}
}
