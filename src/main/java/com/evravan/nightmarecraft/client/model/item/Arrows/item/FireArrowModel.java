/*
 * Maps the fire arrow item to its GeckoLib geometry and texture under the nightmarecraft
 * namespace. The item argument is never read, so all fire arrow items share one look, and each
 * call builds a new ResourceLocation.
 */
package com.evravan.nightmarecraft.client.model.item.Arrows.item;

import com.evravan.nightmarecraft.items.FireArrowItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FireArrowModel extends AnimatedGeoModel<FireArrowItem> {

    @Override
    public ResourceLocation getModelLocation(FireArrowItem object){return new ResourceLocation("nightmarecraft", "geo/item/arrows/firearrow.geo.json");}

    @Override
    public ResourceLocation getTextureLocation(FireArrowItem object){return new ResourceLocation("nightmarecraft", "textures/arrows/firearrow.png");}

    @Override
    public ResourceLocation getAnimationFileLocation(FireArrowItem animatable){
        return null;
    }
}
