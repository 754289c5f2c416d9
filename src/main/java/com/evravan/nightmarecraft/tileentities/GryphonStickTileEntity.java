package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;

/**
 * Tile entity of the gryphon stick block. It holds nothing but the Geo animation state that
 * GeoBlockTileEntityRenderer draws.
 */
public class GryphonStickTileEntity extends GeoBlockEntity {

	public GryphonStickTileEntity() {
		super(ModTileEntityTypes.GRYPHON_STICK.get());
	}
}
