/*
 * Maps any BaseVendorEntity to the armor vendor's geometry and texture. It uses the shared
 * animation.npc1.json, which BaseCampVendorModel and CaptainModel also load, so editing that file
 * changes all three. The argument is never read.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ArmorVendorModel extends AnimatedGeoModel<BaseVendorEntity>{
    @Override
    public ResourceLocation getModelLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "geo/vendors/armor_vendor.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "textures/entity/vendors/armor_vendor.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "animations/animation.npc1.json");
    }
}
