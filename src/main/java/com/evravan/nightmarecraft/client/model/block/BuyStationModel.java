/*
 * Gives the buy station block a fixed geometry file, while its texture and its dummy animation
 * still come from the registry-name rules it inherits from GeoBlockModel.
 */
package com.evravan.nightmarecraft.client.model.block;

import com.evravan.nightmarecraft.tileentities.BuyStationTileEntity;

import net.minecraft.util.ResourceLocation;

public class BuyStationModel extends GeoBlockModel<BuyStationTileEntity>
{
    @Override
    public ResourceLocation getModelLocation(BuyStationTileEntity object)
    {
        return new ResourceLocation("nightmarecraft", "geo/block/buy_station.geo.json");
    }
}
