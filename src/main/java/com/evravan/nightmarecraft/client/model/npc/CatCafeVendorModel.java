/*
 * Maps any BaseVendorEntity to the cafe vendor's geometry and texture with animation.npc2.json.
 * DepositBoxGuardModel loads that same file, so animation edits there affect both. The argument is
 * unused, so every entity drawn with this model looks the same.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CatCafeVendorModel extends AnimatedGeoModel<BaseVendorEntity>{
    @Override
    public ResourceLocation getModelLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "geo/vendors/cafe_vendor.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "textures/entity/vendors/cafe_vendor.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "animations/animation.npc2.json");
    }
}
