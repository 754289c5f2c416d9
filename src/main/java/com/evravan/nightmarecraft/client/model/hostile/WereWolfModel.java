/*
 * Gives GeckoLib the geometry, texture and animation files for the werewolf, all in the
 * "nightmarecraft" namespace. Geometry and animations are fixed paths, while the texture is worked
 * out from the entity passed in.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.WereWolfEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class WereWolfModel extends AnimatedGeoModel<WereWolfEntity> {

    @Override
    public ResourceLocation getModelLocation(WereWolfEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/werewolf.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(WereWolfEntity object) {
        // The texture differs per entity because getTypes() is joined into the file name. A value
        // of 2 gives textures/entity/werewolf/werewolf_2.png, so every value it can return needs
        // its own image there.
        String names = "textures/entity/werewolf/werewolf_" + object.getTypes() + ".png";
        return new ResourceLocation("nightmarecraft", names);
    }

    @Override
    public ResourceLocation getAnimationFileLocation(WereWolfEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/animation.werewolf.json");
    }
}
