/*
 * Gives BaseCampVendorEntity the sheriff vendor's geometry and texture, plus the shared
 * animation.npc1.json that the armor vendor and captain models also load. The entity passed in is
 * not read, so all base camp vendors look alike.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseCampVendorEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BaseCampVendorModel extends AnimatedGeoModel<BaseCampVendorEntity>{
    @Override
    public ResourceLocation getModelLocation(BaseCampVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "geo/vendors/sheriff_vendor.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BaseCampVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "textures/entity/vendors/sheriff_vendor.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BaseCampVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "animations/animation.npc1.json");
    }
}
