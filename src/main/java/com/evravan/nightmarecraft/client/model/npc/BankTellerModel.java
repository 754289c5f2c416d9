/*
 * Gives GeckoLib the bank teller's geometry, texture and its own animation file for any
 * BaseVendorEntity. The entity passed in is not read, so every entity whose renderer uses this
 * model gets the bank teller look.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BankTellerModel extends AnimatedGeoModel<BaseVendorEntity>{
    @Override
    public ResourceLocation getModelLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "geo/vendors/bank_teller.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "textures/entity/vendors/bank_teller.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "animations/animation.bank_teller.json");
    }
}
