/*
 * Supplies the GeckoLib model and texture locations for the timer item. Both are fixed
 * nightmarecraft paths that ignore the item passed in, and the texture is always the "timer_on"
 * variant.
 */
package com.evravan.nightmarecraft.items;

import com.evravan.nightmarecraft.client.model.item.GeoBlockItemModel;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;

public class TimerItem <T extends Item & IAnimatable> extends GeoBlockItemModel<T> {

    @Override
    public ResourceLocation getModelLocation(T tool) {
        return new ResourceLocation("nightmarecraft", "geo/block/timer.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(T tool) {
        return new ResourceLocation("nightmarecraft", "textures/block/timer_on.png");
    }

}
