/*
 * Gives GeckoLib the ice arrow item's geometry and texture paths under the nightmarecraft
 * namespace. Neither getter reads its argument, so every ice arrow item renders identically, and
 * each call builds a new ResourceLocation.
 */
package com.evravan.nightmarecraft.client.model.item.Arrows.item;

import com.evravan.nightmarecraft.items.IceArrowItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class IceArrowModel extends AnimatedGeoModel<IceArrowItem> {

    @Override
    public ResourceLocation getModelLocation(IceArrowItem object){return new ResourceLocation("nightmarecraft", "geo/item/arrows/icearrow.geo.json");}

    @Override
    public ResourceLocation getTextureLocation(IceArrowItem object){return new ResourceLocation("nightmarecraft", "textures/arrows/icearrow.png");}

    @Override
    public ResourceLocation getAnimationFileLocation(IceArrowItem animatable){
        return null;
    }
}
