/*
 * Binds the large trap tile entity to its GeckoLib geometry, texture and animation files, each in
 * a traps folder or named after the trap; the small and medium trap models use the same layout
 * with size-specific names.
 */
package com.evravan.nightmarecraft.client.model.block;

import com.evravan.nightmarecraft.blocks.traps.tileentity.LargeTrapTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class LargeTrapBlockModel extends AnimatedGeoModel<LargeTrapTileEntity> {
  @Override
  public ResourceLocation getModelLocation(LargeTrapTileEntity object) {
    return new ResourceLocation("nightmarecraft", "geo/traps/trap_large.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(LargeTrapTileEntity object) {
    return new ResourceLocation("nightmarecraft", "textures/block/traps/trap_large.png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(LargeTrapTileEntity animatable) {
    // The animation file name follows the animation.trap_<size>.json pattern shared by all three
    // trap models.
    return new ResourceLocation("nightmarecraft", "animations/animation.trap_large.json");
  }
}
