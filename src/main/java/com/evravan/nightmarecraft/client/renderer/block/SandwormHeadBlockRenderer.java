package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.heads.tileentity.SandwormHeadTileEntity;
import com.evravan.nightmarecraft.client.model.block.mobheads.SandwormHeadBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

/**
 * Geckolib block renderer for the sandworm head tile, using SandwormHeadBlockModel for geometry
 * and animation.
 */
public class SandwormHeadBlockRenderer extends GeoBlockRenderer<SandwormHeadTileEntity>
{
	public SandwormHeadBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new SandwormHeadBlockModel());
	}
}
