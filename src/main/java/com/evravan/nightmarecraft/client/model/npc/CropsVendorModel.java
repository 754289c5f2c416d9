/*
 * Gives GeckoLib the crops vendor's geometry and texture for any BaseVendorEntity, paired with
 * animation.npc3.json. Each getter ignores the entity and builds a new ResourceLocation on every
 * call, so all entities rendered with this model share one appearance.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class CropsVendorModel extends AnimatedGeoModel<BaseVendorEntity>{
    @Override
    public ResourceLocation getModelLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "geo/vendors/crops_vendor.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "textures/entity/vendors/crops_vendor.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "animations/animation.npc3.json");
    }
}
