/*
 * Input slot whose single stack the controller reads and shrinks. Its tick calls
 * sendItemStackPacket, which returns at once on the client side.
 */
package com.evravan.nightmarecraft.tileentities.crafterold;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;

public class CrafterInputTileEntity extends CrafterBaseTileEntity {

    public CrafterInputTileEntity() {
        super(ModTileEntityTypes.CRAFTER_INPUT.get());
    }

    @Override
    public void func_73660_a() {
        sendItemStackPacket();
    }

    private void sendItemStackPacket() {
        if (this.field_145850_b.func_201670_d()){
            return;
        }

    }
}
