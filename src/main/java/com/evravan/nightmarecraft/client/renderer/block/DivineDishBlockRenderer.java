/*
 * Renders the divine dish recipe tile with GeckoLib's GeoBlockRenderer and a
 * DivineDishRecipeBlockModel, adding no behaviour of its own.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.divinedish.tileentity.DivineDishRecipeTileEntity;
import com.evravan.nightmarecraft.client.model.block.DivineDishRecipeBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class DivineDishBlockRenderer extends GeoBlockRenderer<DivineDishRecipeTileEntity>
{
	public DivineDishBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new DivineDishRecipeBlockModel());
	}
}
