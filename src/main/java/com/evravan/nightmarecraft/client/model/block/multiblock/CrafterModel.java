/*
 * Gives the crafter's master tile entity its geometry and texture, both fixed autocrafter files;
 * only these two locations are set here, the rest coming from GeoBlockModel.
 */
package com.evravan.nightmarecraft.client.model.block.multiblock;

import com.evravan.nightmarecraft.client.model.block.GeoBlockModel;
import com.evravan.nightmarecraft.tileentities.mulitblock.crafter.CrafterMasterTileEntity;

import net.minecraft.util.ResourceLocation;

public class CrafterModel extends GeoBlockModel<CrafterMasterTileEntity> {

    @Override
    public ResourceLocation getModelLocation(CrafterMasterTileEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/block/autocrafter.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CrafterMasterTileEntity tileEntity) {
        // The argument is unused, so the crafter looks the same whatever its state.
        return new ResourceLocation("nightmarecraft", "textures/block/autocrafter.png");
    }
}
