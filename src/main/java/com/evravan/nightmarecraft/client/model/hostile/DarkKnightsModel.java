/*
 * Points GeckoLib at the geometry, the animation and a per-entity texture for DarkKnightsEntity.
 * Geometry and animation are shared by every instance, while the texture path is built from the
 * entity's getTypes value, so variants differ only in skin.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.knights.DarkKnightsEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class DarkKnightsModel extends AnimatedGeoModel<DarkKnightsEntity> {
    @Override
    public ResourceLocation getModelLocation(DarkKnightsEntity object) {
        return new ResourceLocation("nightmarecraft" , "geo/darkknight.geo.json");
    }

    /**
     * The value is appended as a string, so an entity whose getTypes prints as 2 loads
     * textures/entity/darkknight/darkknight_2.png. Every value it can return needs a matching png.
     */
    @Override
    public ResourceLocation getTextureLocation(DarkKnightsEntity object) {
        return new ResourceLocation("nightmarecraft" , "textures/entity/darkknight/darkknight_" + object.getTypes() + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DarkKnightsEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/animation.darkknight.json");
    }
}
