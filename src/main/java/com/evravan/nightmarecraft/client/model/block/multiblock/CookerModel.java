/*
 * Resolves GeckoLib resources for the cooker's master tile entity; geometry and animation are
 * fixed, while the texture is picked on each call from the entity's powered state.
 */
package com.evravan.nightmarecraft.client.model.block.multiblock;

import com.evravan.nightmarecraft.client.model.block.GeoBlockModel;
import com.evravan.nightmarecraft.tileentities.mulitblock.cooker.CookerMasterTileEntity;

import net.minecraft.util.ResourceLocation;

public class CookerModel extends GeoBlockModel<CookerMasterTileEntity> {

    @Override
    public ResourceLocation getModelLocation(CookerMasterTileEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/block/cooker.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(CookerMasterTileEntity tileEntity) {
        // Defaults to the unpowered texture: a powered cooker yields textures/block/cooker_on.png,
        // any other yields cooker_off.png.
        String flag = "off";
        if(tileEntity.isPowered()) {
            flag = "on";
        }
        
        return new ResourceLocation("nightmarecraft", "textures/block/cooker_" + flag + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(CookerMasterTileEntity tileEntity) {
        return new ResourceLocation("nightmarecraft", "animations/block/animation.cooker.json");
    }
}
