/*
 * Resolves the lau geometry, texture and animation files that GeckoLib loads for LauEntity on the
 * client. Unlike the vendor models, it is typed to LauEntity rather than BaseVendorEntity.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.LauEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(value = Dist.CLIENT)
public class LauModel extends AnimatedGeoModel<LauEntity> {
  @Override
  public ResourceLocation getModelLocation(LauEntity entity) {
    return new ResourceLocation("nightmarecraft", "geo/lau.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(LauEntity entity) {
    return new ResourceLocation("nightmarecraft", "textures/entity/lau.png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(LauEntity entity) {
    return new ResourceLocation("nightmarecraft", "animations/lau.animation.json");
  }
}
