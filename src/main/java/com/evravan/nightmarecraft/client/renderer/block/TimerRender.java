package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.client.model.block.TimerBlockModel;
import com.evravan.nightmarecraft.tileentities.TimerTileEntity;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

/**
 * Geckolib block renderer for the timer tile, with geometry and animation from TimerBlockModel.
 */
public class TimerRender extends GeoBlockRenderer<TimerTileEntity>
{
	public TimerRender(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new TimerBlockModel());
	}
}
