/*
 * Provides the GeckoLib model, texture and animation resource paths for the cooker item, all in
 * the nightmarecraft namespace. Each getter ignores its argument, so every cooker item shares the
 * same three files.
 */
package com.evravan.nightmarecraft.items.multiblocks;

import com.evravan.nightmarecraft.client.model.item.GeoBlockItemModel;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;

public class CookerItem<T extends Item & IAnimatable> extends GeoBlockItemModel<T>
{
    @Override
    public ResourceLocation getModelLocation(T object)
    {
        return new ResourceLocation("nightmarecraft", "geo/block/" + "cooker" + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(T object)
    {
        // Always points at the cooker_on texture, so the item shows that look whatever state it is
        // in.
        return new ResourceLocation("nightmarecraft", "textures/block/" + "cooker_on" + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T animatable)
    {
        // The animation file is named animation.cooker under animations/block.
        return new ResourceLocation("nightmarecraft", "animations/block/" + "animation.cooker" + ".json");
    }
}
