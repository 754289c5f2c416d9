/*
 * Returns fixed gryphon saddle paths for any GeoItem, and the item argument is ignored.
 */
package com.evravan.nightmarecraft.client.model.item;

import com.evravan.nightmarecraft.items.GeoItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GryphonSaddleItemModel extends AnimatedGeoModel<GeoItem> {

    @Override
    public ResourceLocation getAnimationFileLocation(GeoItem animatable) {
        // The saddle item has no animation file, so this returns null.
        return null;
    }

    @Override
    public ResourceLocation getModelLocation(GeoItem object) {
        return new ResourceLocation("nightmarecraft", "geo/item/gryphon_saddle.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GeoItem object) {
        // The item reuses the gryphon entity's saddle texture from the entity folder.
        return new ResourceLocation("nightmarecraft", "textures/entity/gryphon/gryphonsaddle.png");
    }

}
