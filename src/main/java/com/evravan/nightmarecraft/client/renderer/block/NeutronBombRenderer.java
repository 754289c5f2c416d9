/*
 * Renders the neutron bomb's block entity using GeckoLib's stock block renderer with a new
 * NeutronBombModel, adding no transforms or overrides of its own.
 */
package com.evravan.nightmarecraft.client.renderer.block;

import com.evravan.nightmarecraft.client.model.block.NeutronBombModel;
import com.evravan.nightmarecraft.tileentities.NeutronBombTile;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;

import software.bernie.geckolib3.renderers.geo.GeoBlockRenderer;

public class NeutronBombRenderer extends GeoBlockRenderer<NeutronBombTile> {
	public NeutronBombRenderer(TileEntityRendererDispatcher rendererDispatcherIn) {
        super(rendererDispatcherIn, new NeutronBombModel());
	}
}
