/*
 * Returns the bank_vendor geometry, texture and animation.bank_vendor.json paths that GeckoLib
 * needs to draw a BaseVendorEntity. Each is a new ResourceLocation in the mod's namespace.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PeoplesBankVendorModel extends AnimatedGeoModel<BaseVendorEntity> {
  @Override
  public ResourceLocation getModelLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "geo/vendors/bank_vendor.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "textures/entity/vendors/bank_vendor.png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "animations/animation.bank_vendor.json");
  }
}
