/*
 * Binds the crafter master tile entity to a geometry file and a texture, both under the
 * nightmarecraft namespace, for GeckoLib block rendering.
 */
package com.evravan.nightmarecraft.client.model.block;

import com.evravan.nightmarecraft.tileentities.mulitblock.crafter.CrafterMasterTileEntity;

import net.minecraft.util.ResourceLocation;

public class CrafterModel extends GeoBlockModel<CrafterMasterTileEntity> {
    @Override
    public ResourceLocation getModelLocation(CrafterMasterTileEntity object) {
        return new ResourceLocation("nightmarecraft","geo/block/autocrafter.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CrafterMasterTileEntity tileEntity) {
        return new ResourceLocation("nightmarecraft","textures/block/autocrafter.png");
    }
}
