/*
 * Supplies the Degbert vendor's geometry, texture and its own animation file. This model is typed
 * on DegbertVendorEntity rather than the BaseVendorEntity most vendor models take. No getter reads
 * the entity, so every Degbert looks the same.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.DegbertVendorEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DegbertVendorModel extends AnimatedGeoModel<DegbertVendorEntity>{
    @Override
    public ResourceLocation getModelLocation(DegbertVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "geo/vendors/degbert.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DegbertVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "textures/entity/vendors/degbert.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DegbertVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "animations/animation.degbert.json");
    }
}
