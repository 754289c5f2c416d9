/*
 * Tells GeckoLib where the zombie boss's geometry, texture and animation JSON live in the
 * nightmarecraft namespace; every path is a constant, so the entity argument is ignored and all
 * zombie bosses share one look.
 */
package com.evravan.nightmarecraft.client.model.boss;

import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Client-only, so the class is stripped from a dedicated server and may be referenced only from
 * rendering code.
 */
@OnlyIn(Dist.CLIENT)
public class ZombieBossModel extends AnimatedGeoModel<ZombieBossEntity> {
    @Override
    public ResourceLocation getModelLocation(ZombieBossEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/zombielord/zombielord.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ZombieBossEntity entity) {
        return new ResourceLocation("nightmarecraft", "textures/entity/zombielord/zombielord.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ZombieBossEntity entity) {
        return new ResourceLocation("nightmarecraft", "animations/zombielord/animation.zombielord.json");
    }
}
