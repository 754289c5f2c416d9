/*
 * Gives GeckoLib the resources for DeathKnightsEntity: one geometry file and one animation file
 * for all instances, and a texture chosen per entity by appending its getTypes value to the file
 * name.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.knights.DeathKnightsEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Client-only through OnlyIn, so server-side code must not load this class.
 */
@OnlyIn(Dist.CLIENT)
public class DeathKnightsModel extends AnimatedGeoModel<DeathKnightsEntity>
{
    @Override
    public ResourceLocation getModelLocation(DeathKnightsEntity object)
    {
        return new ResourceLocation("nightmarecraft" , "geo/deathknight.geo.json");
    }

    /**
     * String concatenation turns a getTypes result that prints as 1 into deathknight_1.png under
     * textures/entity/deathknight. Adding a variant means adding that image.
     */
    @Override
    public ResourceLocation getTextureLocation(DeathKnightsEntity object)
    {
        return new ResourceLocation("nightmarecraft" , "textures/entity/deathknight/deathknight_" + object.getTypes() + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DeathKnightsEntity animatable)
    {
        return new ResourceLocation("nightmarecraft", "animations/animation.deathknight.json");
    }
}
