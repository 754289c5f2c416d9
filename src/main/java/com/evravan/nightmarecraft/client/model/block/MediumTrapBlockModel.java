/*
 * Binds the medium trap tile entity to fixed GeckoLib geometry, texture and animation files, using
 * the same folders as the small and large trap models.
 */
package com.evravan.nightmarecraft.client.model.block;

import com.evravan.nightmarecraft.blocks.traps.tileentity.MediumTrapTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MediumTrapBlockModel extends AnimatedGeoModel<MediumTrapTileEntity> {
  @Override
  public ResourceLocation getModelLocation(MediumTrapTileEntity object) {
    return new ResourceLocation("nightmarecraft", "geo/traps/trap_medium.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(MediumTrapTileEntity object) {
    return new ResourceLocation("nightmarecraft", "textures/block/traps/trap_medium.png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(MediumTrapTileEntity animatable) {
    // Only the size part of the name separates this file from the other trap animation files.
    return new ResourceLocation("nightmarecraft", "animations/animation.trap_medium.json");
  }
}
