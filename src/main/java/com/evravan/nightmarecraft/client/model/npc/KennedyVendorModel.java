/*
 * Maps a BaseVendorEntity to the kennedy geometry and texture under the vendors folders and to its
 * own animation file. GeckoLib loads and plays these on the client only.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(value = Dist.CLIENT)
public class KennedyVendorModel extends AnimatedGeoModel<BaseVendorEntity> {
  @Override
  public ResourceLocation getModelLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "geo/vendors/kennedy.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "textures/entity/vendors/kennedy.png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(BaseVendorEntity entity) {
    return new ResourceLocation("nightmarecraft", "animations/animation.kennedy.json");
  }
}
