/*
 * Renders GeoBlockItem stacks along the GeoItemItemRenderer path. It differs only in the function
 * that turns a texture into a RenderType. The no-argument constructor pairs a GeoBlockItemModel
 * with that getter.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.GeoBlockItemModel;
import com.evravan.nightmarecraft.items.GeoBlockItem;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoBlockItemItemRenderer extends GeoItemItemRenderer<GeoBlockItem> {

    public GeoBlockItemItemRenderer() {
        this(new GeoBlockItemModel());
    }

    public GeoBlockItemItemRenderer(AnimatedGeoModel<GeoBlockItem> modelProvider) {
        super(modelProvider);
        // Runs after the superclass constructor has set its default getter, so this assignment
        // replaces it for block items.
        this.renderTypeGetter = RenderType::func_228634_a_;
    }

    public GeoBlockItemItemRenderer(AnimatedGeoModel<GeoBlockItem> modelProvider, Function<ResourceLocation, RenderType> renderTypeGetter) {
        super(modelProvider);
        // Uses the caller's texture-to-render-type function exactly as given.
        this.renderTypeGetter = renderTypeGetter;
    }

}
