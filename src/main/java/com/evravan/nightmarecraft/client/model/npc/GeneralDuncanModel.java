/*
 * Supplies GeckoLib with General Duncan's geometry, texture and animation, with the geometry
 * stored at the geo root rather than under vendors. It is typed on
 * NCStandingCreatureEntityNoDespawn and ignores its argument, so any such creature whose renderer
 * holds it takes this look. @OnlyIn(Dist.CLIENT) makes it client-only.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class GeneralDuncanModel extends AnimatedGeoModel<NCStandingCreatureEntityNoDespawn>{
    @Override
    public ResourceLocation getModelLocation(NCStandingCreatureEntityNoDespawn entity){
        return new ResourceLocation("nightmarecraft", "geo/general_duncan.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(NCStandingCreatureEntityNoDespawn entity){
        return new ResourceLocation("nightmarecraft", "textures/entity/general_duncan.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(NCStandingCreatureEntityNoDespawn entity){
        return new ResourceLocation("nightmarecraft", "animations/animation.general_duncan.json");
    }
}
