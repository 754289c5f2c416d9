/*
 * Supplies GeckoLib with the ultra fire dragon's geometry, texture and animation paths in the
 * "nightmarecraft" namespace. It keeps its own files rather than reusing the fire dragon's, and no
 * method reads the entity.
 */
package com.evravan.nightmarecraft.client.model.hostile.dragons;

import com.evravan.nightmarecraft.entities.hostile.dragon.ultrafiredragon.UltraFireDragonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class UltraFireDragonModel extends AnimatedGeoModel<UltraFireDragonEntity> {

    @Override
    public ResourceLocation getModelLocation(UltraFireDragonEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/ultrafiredragon.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(UltraFireDragonEntity object) {
        // The texture lives in a separate ultrafiredragon subfolder, so changing the fire dragon's
        // image does not affect this one.
        return new ResourceLocation("nightmarecraft", "textures/entity/ultrafiredragon/ultrafiredragon.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(UltraFireDragonEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/animation.ultrafiredragon.json");
    }
}
