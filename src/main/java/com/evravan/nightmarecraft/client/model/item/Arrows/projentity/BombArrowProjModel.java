/*
 * Supplies GeckoLib with the bomb arrow projectile's geometry and texture. These are the same
 * paths as the bomb arrow item model, so the arrow in flight matches the held item, and changing
 * one path without the other makes them differ.
 */
package com.evravan.nightmarecraft.client.model.item.Arrows.projentity;

import com.evravan.nightmarecraft.entities.projectile.BombArrowEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BombArrowProjModel extends AnimatedGeoModel<BombArrowEntity> {
    @Override
    public ResourceLocation getModelLocation(BombArrowEntity object){return new ResourceLocation("nightmarecraft", "geo/item/arrows/bombarrow.geo.json");}

    @Override
    public ResourceLocation getTextureLocation(BombArrowEntity object){return new ResourceLocation("nightmarecraft", "textures/arrows/bombarrow.png");}

    @Override
    public ResourceLocation getAnimationFileLocation(BombArrowEntity animatable){
        return null;
    }
}
