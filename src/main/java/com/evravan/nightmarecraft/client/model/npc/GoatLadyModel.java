/*
 * Tells GeckoLib where to find the goat lady's geometry, texture and animation files for any
 * BaseVendorEntity it renders. Each getter builds a new ResourceLocation in the mod's namespace.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GoatLadyModel extends AnimatedGeoModel<BaseVendorEntity> {
  @Override
  public ResourceLocation getModelLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "geo/goat_lady.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "textures/entity/goat_lady.png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "animations/goat_lady.animation.json");
  }
}
