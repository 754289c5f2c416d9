/*
 * Generic GeckoLib block renderer for any tile entity that is also IAnimatable; it passes a
 * caller-supplied GeoBlockModel straight to GeoBlockRenderer.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.client.model.block.GeoBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class GeoBlockEntityRenderer<T extends TileEntity & IAnimatable> extends GeoBlockRenderer<T>
{
	public GeoBlockEntityRenderer(TileEntityRendererDispatcher rendererDispatcherIn, GeoBlockModel<T> model)
	{
		super(rendererDispatcherIn, model);
	}
}
