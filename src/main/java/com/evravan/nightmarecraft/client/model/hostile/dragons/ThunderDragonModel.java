/*
 * Maps the thunder dragon to its geometry, texture and animation files for GeckoLib, all under the
 * "nightmarecraft" namespace. The paths are constants, so all thunder dragons look and move alike.
 */
package com.evravan.nightmarecraft.client.model.hostile.dragons;

import com.evravan.nightmarecraft.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ThunderDragonModel extends AnimatedGeoModel<ThunderDragonEntity> {

    @Override
    public ResourceLocation getModelLocation(ThunderDragonEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/thunderdragon.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ThunderDragonEntity object) {
        // The image lives in a thunderdragon subfolder, while the geometry and animation files are
        // named animation.thunderdragon.json and thunderdragon.geo.json at the top of their
        // folders.
        return new ResourceLocation("nightmarecraft", "textures/entity/thunderdragon/thunderdragon.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(ThunderDragonEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/animation.thunderdragon.json");
    }
}
