/*
 * Builds GeckoLib paths for an animatable item from its registry name under geo/item and
 * textures/item. The animation is chosen once at construction, either a caller's location or a
 * shared dummy, and returned unchanged for every item.
 */
package com.evravan.nightmarecraft.client.model.item;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoItemModel<T extends Item & IAnimatable> extends AnimatedGeoModel<T> {
    /**
     * This location is a single static instance, and it is shared by every model built with the
     * no-argument constructor.
     */
    private final static ResourceLocation DUMMY = new ResourceLocation("nightmarecraft",
            "animations/animation.dummy.json");

    /**
     * The location is fixed at construction and returned for any item, so one model instance
     * cannot vary its animation per item.
     */
    protected final ResourceLocation animation;

    public GeoItemModel() {
        // Delegates to the other constructor so that the field is always assigned in one place.
        this(DUMMY);
    }

    public GeoItemModel(ResourceLocation animation) {
        this.animation = animation;
    }

    @Override
    public ResourceLocation getModelLocation(T item) {
        String name = item.getRegistryName().func_110623_a();
        // A func_110623_a value of lantern becomes geo/item/lantern.geo.json, and
        // textures/item/lantern.png is built from it below.
        return new ResourceLocation("nightmarecraft", "geo/item/" + name + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(T item) {
        String name = item.getRegistryName().func_110623_a();
        return new ResourceLocation("nightmarecraft", "textures/item/" + name + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T item) {
        // This returns whatever the constructor stored, so a caller passing null gets null here.
        return animation;
    }
}
