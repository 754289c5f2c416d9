/*
 * Maps any BaseVendorEntity to the gem vendor's geometry, texture and its own animation file under
 * the nightmarecraft namespace. None of the getters reads the entity, so the appearance is fixed
 * by which renderer holds this model.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GemVendorModel  extends AnimatedGeoModel<BaseVendorEntity> {
    @Override
    public ResourceLocation getModelLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "geo/vendors/gem_vendor.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "textures/entity/vendors/gem_vendor.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "animations/animation.gem_vendor.json");
    }
}
