/*
 * Points GeckoLib at the map vendor's geometry and texture in the vendors folders. Its animations
 * come from animation.npc2.json, which the potion and shroom vendor models also use.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(value = Dist.CLIENT)
public class MapVendorModel extends AnimatedGeoModel<BaseVendorEntity> {
  @Override
  public ResourceLocation getAnimationFileLocation(BaseVendorEntity animatable) {
    return new ResourceLocation("nightmarecraft", "animations/animation.npc2.json");
  }

  @Override
  public ResourceLocation getModelLocation(BaseVendorEntity object) {
    return new ResourceLocation("nightmarecraft", "geo/vendors/map_vendor.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(BaseVendorEntity object) {
    return new ResourceLocation("nightmarecraft", "textures/entity/vendors/map_vendor.png");
  }
}
