/*
 * Supplies GeckoLib resource paths for a BaseVendorEntity. The geometry and texture are the
 * innkeeper files and the animation is animation.weapons_vendor.json, so this model reuses assets
 * named for other vendors.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MattressVendorModel extends AnimatedGeoModel<BaseVendorEntity> {
  @Override
  public ResourceLocation getModelLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "geo/vendors/innkeeper.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "textures/entity/vendors/innkeeper.png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "animations/animation.weapons_vendor.json");
  }
}
