/*
 * Supplies GeckoLib with the angel vendor's geometry, texture and animation paths for any
 * BaseVendorEntity. The entity is ignored, so the vendor's look is set by which renderer holds
 * this model, not by the entity's own state.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class AngelVendorModel extends AnimatedGeoModel<BaseVendorEntity>{
    @Override
    public ResourceLocation getAnimationFileLocation(BaseVendorEntity animatable){
        return new ResourceLocation("nightmarecraft", "animations/animation.angel_vendor.json");
    }

    @Override
    public ResourceLocation getModelLocation(BaseVendorEntity object){
        return new ResourceLocation("nightmarecraft", "geo/angel_vendor.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BaseVendorEntity object){
        return new ResourceLocation("nightmarecraft", "textures/entity/vendors/angel_vendor.png");
    }
}
