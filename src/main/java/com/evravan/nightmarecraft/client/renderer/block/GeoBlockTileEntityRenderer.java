/*
 * Generic GeckoLib block renderer for any tile entity that is also IAnimatable; it creates its own
 * GeoBlockModel for T, so callers supply only the dispatcher.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.client.model.block.GeoBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class GeoBlockTileEntityRenderer<T extends TileEntity & IAnimatable> extends GeoBlockRenderer<T>
{
	public GeoBlockTileEntityRenderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new GeoBlockModel<T>());
	}
}
