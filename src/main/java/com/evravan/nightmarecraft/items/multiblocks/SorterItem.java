/*
 * Provides the GeckoLib model and texture paths for the sorter item in the nightmarecraft
 * namespace. Both getters ignore their argument, so every sorter item shares the same files.
 */
package com.evravan.nightmarecraft.items.multiblocks;

import com.evravan.nightmarecraft.client.model.item.GeoBlockItemModel;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;

public class SorterItem<T extends Item & IAnimatable> extends GeoBlockItemModel<T>
{
    @Override
    public ResourceLocation getModelLocation(T object)
    {
        return new ResourceLocation("nightmarecraft", "geo/block/" + "sorter" + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(T object)
    {
        // Unlike the cooker, this texture has no on or off suffix.
        return new ResourceLocation("nightmarecraft", "textures/block/" + "sorter" + ".png");
    }
}
