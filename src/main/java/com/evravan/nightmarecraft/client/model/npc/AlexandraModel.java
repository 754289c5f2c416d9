/*
 * Resolves the geometry, texture and animation file for the Alexandra entity under the
 * nightmarecraft namespace for GeckoLib. The entity argument is unused, so every instance shares
 * one appearance. The @OnlyIn(Dist.CLIENT) mark keeps the class off the dedicated server, so only
 * client-side code may reference it.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.AlexandraEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class AlexandraModel extends AnimatedGeoModel<AlexandraEntity>{
    @Override
    public ResourceLocation getModelLocation(AlexandraEntity entity){
        return new ResourceLocation("nightmarecraft", "geo/alexandra.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(AlexandraEntity entity){
        return new ResourceLocation("nightmarecraft", "textures/entity/alexandra.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(AlexandraEntity entity){
        return new ResourceLocation("nightmarecraft", "animations/alexandra.animation.json");
    }
}
