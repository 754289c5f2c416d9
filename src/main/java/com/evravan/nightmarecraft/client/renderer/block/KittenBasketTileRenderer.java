/*
 * Renders the kitten basket tile with GeckoLib's GeoBlockRenderer and a KittenBasketBlockModel,
 * adding no behaviour of its own.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.client.model.block.KittenBasketBlockModel;
import com.evravan.nightmarecraft.tileentities.KittenBasketTile;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class KittenBasketTileRenderer extends GeoBlockRenderer<KittenBasketTile>
{
	public KittenBasketTileRenderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn, new KittenBasketBlockModel());
	}
}
