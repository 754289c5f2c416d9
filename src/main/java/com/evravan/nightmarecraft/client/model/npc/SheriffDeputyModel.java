/*
 * Returns the sheriff deputy's geometry, texture and animation paths for SheriffDeputyEntity so
 * GeckoLib can load them. The files sit directly under geo, textures/entity and animations, not in
 * the vendors folders.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.SheriffDeputyEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SheriffDeputyModel extends AnimatedGeoModel<SheriffDeputyEntity> {
  @Override
  public ResourceLocation getAnimationFileLocation(SheriffDeputyEntity animatable) {
    return new ResourceLocation("nightmarecraft", "animations/sheriff_deputy.animation.json");
  }

  @Override
  public ResourceLocation getModelLocation(SheriffDeputyEntity object) {
    return new ResourceLocation("nightmarecraft", "geo/sheriff_deputy.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(SheriffDeputyEntity object) {
    return new ResourceLocation("nightmarecraft", "textures/entity/sheriff_deputy.png");
  }
}
