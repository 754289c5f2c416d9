/*
 * Gives GeckoLib the mega bomb arrow geometry and texture paths. It is typed on BombArrowItem, the
 * same item type BombArrowModel uses, and ignores the item it is passed. Which look a bomb arrow
 * item gets therefore depends on which of the two models its renderer holds.
 */
package com.evravan.nightmarecraft.client.model.item.Arrows.item;

import com.evravan.nightmarecraft.items.BombArrowItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MegaBombArrowModel extends AnimatedGeoModel<BombArrowItem> {

    @Override
    public ResourceLocation getModelLocation(BombArrowItem object){return new ResourceLocation("nightmarecraft", "geo/item/arrows/megabombarrow.geo.json");}

    @Override
    public ResourceLocation getTextureLocation(BombArrowItem object){return new ResourceLocation("nightmarecraft", "textures/arrows/megabombarrow.png");}

    @Override
    public ResourceLocation getAnimationFileLocation(BombArrowItem animatable){
        return null;
    }
}
