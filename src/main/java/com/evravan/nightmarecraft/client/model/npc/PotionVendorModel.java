/*
 * Gives GeckoLib the potion vendor's geometry and texture, stored directly under geo and
 * textures/entity rather than in vendors. It also supplies animation.npc2.json, which the map and
 * shroom vendor models share.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class PotionVendorModel extends AnimatedGeoModel<BaseVendorEntity> {
  @Override
  public ResourceLocation getModelLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "geo/potion_vendor.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "textures/entity/potion_vendor.png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "animations/animation.npc2.json");
  }
}
