/*
 * Renders the tier 1 camping mattress tile with GeckoLib's GeoBlockRenderer and a
 * MattressBlockModel, adding no behaviour of its own.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.bed.tileentity.MattressTileEntity;
import com.evravan.nightmarecraft.client.model.block.mattress.MattressBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class CampingMattressTier1Renderer extends GeoBlockRenderer<MattressTileEntity>
{
	public CampingMattressTier1Renderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new MattressBlockModel());
	}
}
