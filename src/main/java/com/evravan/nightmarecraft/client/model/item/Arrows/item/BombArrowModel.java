/*
 * Supplies GeckoLib with fixed geometry and texture locations in the nightmarecraft namespace for
 * drawing the bomb arrow item. Each getter ignores the item passed in and builds a new
 * ResourceLocation on every call, so every bomb arrow item looks the same.
 */
package com.evravan.nightmarecraft.client.model.item.Arrows.item;

import com.evravan.nightmarecraft.items.BombArrowItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class BombArrowModel extends AnimatedGeoModel<BombArrowItem> {

    public BombArrowModel(){
    }

    @Override
    public ResourceLocation getModelLocation(BombArrowItem object){return new ResourceLocation("nightmarecraft", "geo/item/arrows/bombarrow.geo.json");}

    @Override
    public ResourceLocation getTextureLocation(BombArrowItem object){return new ResourceLocation("nightmarecraft", "textures/arrows/bombarrow.png");}

    @Override
    public ResourceLocation getAnimationFileLocation(BombArrowItem animatable){
        return null;
    }
}
