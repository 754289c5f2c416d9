/*
 * Zone tile entity bound to the ZONE_SPAWNER type; only its constructor is added here.
 */
package com.evravan.nightmarecraft.game_maker;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;

public class ZoneSpawnerTileEntity extends ZoneBaseTileEntity {
    public ZoneSpawnerTileEntity() {
        super(ModTileEntityTypes.ZONE_SPAWNER.get());
    }
}
