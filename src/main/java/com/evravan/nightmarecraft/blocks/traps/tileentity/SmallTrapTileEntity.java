/*
 * Small trap that keeps the base health of 100, Slowness amplifier 20 and weight table, with
 * damage set by the map type.
 */
package com.evravan.nightmarecraft.blocks.traps.tileentity;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

public class SmallTrapTileEntity extends BaseTrapTileEntity {

    public SmallTrapTileEntity() {
        super(ModTileEntityTypes.SMALL_TRAP_TE.get());
        this.func_70296_d();
    }

    public int getTrapDamage() {
       // Deathmatch maps get 25 damage per hit, every other map type 15.
       if (Helpers.getMapType(field_145850_b) == MapType.DEATHMATCH) {
            return 25;
        }
        else {
            return 15;
        }
    }
}
