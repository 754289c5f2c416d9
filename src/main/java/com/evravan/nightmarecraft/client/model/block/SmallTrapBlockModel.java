/*
 * Binds the small trap tile entity to fixed GeckoLib geometry, texture and animation files, using
 * the same folders as the medium and large trap models.
 */
package com.evravan.nightmarecraft.client.model.block;

import com.evravan.nightmarecraft.blocks.traps.tileentity.SmallTrapTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class SmallTrapBlockModel extends AnimatedGeoModel<SmallTrapTileEntity> {
  @Override
  public ResourceLocation getModelLocation(SmallTrapTileEntity object) {
    return new ResourceLocation("nightmarecraft", "geo/traps/trap_small.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(SmallTrapTileEntity object) {
    return new ResourceLocation("nightmarecraft", "textures/block/traps/trap_small.png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(SmallTrapTileEntity animatable) {
    // Only the size part of the name separates this file from the other trap animation files.
    return new ResourceLocation("nightmarecraft", "animations/animation.trap_small.json");
  }
}
