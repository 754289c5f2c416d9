/*
 * Supplies the receptionist geometry, texture and animation paths to GeckoLib on the client. It is
 * typed to NCStandingCreatureEntityNoDespawn rather than a vendor class, so any entity of that
 * type rendered with it gets these files.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(value = Dist.CLIENT)
public class ReceptionistModel extends AnimatedGeoModel<NCStandingCreatureEntityNoDespawn> {
  @Override
  public ResourceLocation getModelLocation(NCStandingCreatureEntityNoDespawn entity) {
    return new ResourceLocation("nightmarecraft", "geo/vendors/receptionist.geo.json");
  }

  @Override
  public ResourceLocation getTextureLocation(NCStandingCreatureEntityNoDespawn entity) {
    return new ResourceLocation("nightmarecraft", "textures/entity/vendors/receptionist.png");
  }

  @Override
  public ResourceLocation getAnimationFileLocation(NCStandingCreatureEntityNoDespawn entity) {
    return new ResourceLocation("nightmarecraft", "animations/animation.receptionist.json");
  }
}
