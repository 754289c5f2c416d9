/*
 * Renders the medium trap's block entity with GeckoLib's stock block renderer and a new
 * MediumTrapBlockModel, adding no transforms or overrides, so geometry, texture and animation come
 * from that model.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.blocks.traps.tileentity.MediumTrapTileEntity;
import com.evravan.nightmarecraft.client.model.block.MediumTrapBlockModel;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class MediumTrapBlockRenderer extends GeoBlockRenderer<MediumTrapTileEntity> {
	public MediumTrapBlockRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
		super(rendererDispatcherIn, new MediumTrapBlockModel());
	}
}
