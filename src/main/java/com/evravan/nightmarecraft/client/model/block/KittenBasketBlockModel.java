/*
 * Tells GeckoLib where the kitten basket tile's geometry and texture are; the block reuses the
 * geometry file kept under geo/item, and the animation location is returned as null.
 */
package com.evravan.nightmarecraft.client.model.block;

import com.evravan.nightmarecraft.tileentities.KittenBasketTile;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class KittenBasketBlockModel extends AnimatedGeoModel<KittenBasketTile>
{

    @Override
    public ResourceLocation getAnimationFileLocation(KittenBasketTile animatable) {
        return null;
    }

    @Override
    public ResourceLocation getModelLocation(KittenBasketTile object)
    {
        return new ResourceLocation("nightmarecraft", "geo/item/kitten_basket.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(KittenBasketTile object)
    {
        return new ResourceLocation("nightmarecraft", "textures/block/kitten_basket.png");
    }
}
