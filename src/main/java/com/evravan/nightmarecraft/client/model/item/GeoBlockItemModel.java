/*
 * Derives the geometry and texture paths of an animatable block item from its registry name, and
 * gives every such item the same dummy animation. Subclasses can override single paths, as
 * BuyStationItemModel does.
 */
package com.evravan.nightmarecraft.client.model.item;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoBlockItemModel<T extends Item & IAnimatable> extends AnimatedGeoModel<T> {
    @Override
    public ResourceLocation getModelLocation(T item) {
        // For an item whose func_110623_a value is crate, this yields geo/block/crate.geo.json and
        // textures/block/crate.png below. Each registered name therefore needs both files.
        String name = item.getRegistryName().func_110623_a();
        return new ResourceLocation("nightmarecraft", "geo/block/" + name + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(T item) {
        String name = item.getRegistryName().func_110623_a();
        return new ResourceLocation("nightmarecraft", "textures/block/" + name + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T item) {
        // One dummy animation file serves every block item that does not override this method.
        return new ResourceLocation("nightmarecraft", "animations/animation.dummy.json");
    }
}
