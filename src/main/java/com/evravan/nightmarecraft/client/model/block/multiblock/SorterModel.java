/*
 * Gives the sorter's master tile entity fixed geometry and texture paths under geo/block and
 * textures/block; other model behaviour is inherited from GeoBlockModel.
 */
package com.evravan.nightmarecraft.client.model.block.multiblock;

import com.evravan.nightmarecraft.client.model.block.GeoBlockModel;
import com.evravan.nightmarecraft.tileentities.mulitblock.sorter.SorterMasterTileEntity;

import net.minecraft.util.ResourceLocation;

public class SorterModel extends GeoBlockModel<SorterMasterTileEntity> {

    @Override
    public ResourceLocation getModelLocation(SorterMasterTileEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/block/sorter.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(SorterMasterTileEntity tileEntity) {
        // Unlike the cooker, the sorter texture does not depend on the tile entity's state.
        return new ResourceLocation("nightmarecraft", "textures/block/sorter.png");
    }
}
