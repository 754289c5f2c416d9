/*
 * Renders the EMP tile with GeckoLib's GeoBlockRenderer and an EMPBlockModel, adding no behaviour
 * of its own.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.bombs.emp.tile.EMPTileEntity;
import com.evravan.nightmarecraft.client.model.block.EMPBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class EMPBlockRenderer extends GeoBlockRenderer<EMPTileEntity>
{
	public EMPBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new EMPBlockModel());
	}
}
