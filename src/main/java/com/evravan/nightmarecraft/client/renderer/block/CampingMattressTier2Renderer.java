/*
 * Renders the tier 2 camping mattress tile with GeckoLib's GeoBlockRenderer and a
 * MattressBlockModelTier2, adding no behaviour of its own.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.bed.tileentity.MattressTileEntityTier2;
import com.evravan.nightmarecraft.client.model.block.mattress.MattressBlockModelTier2;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class CampingMattressTier2Renderer extends GeoBlockRenderer<MattressTileEntityTier2>
{
	public CampingMattressTier2Renderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new MattressBlockModelTier2());
	}
}
