/*
 * Names the geometry and texture GeckoLib uses to draw a thrown YohohohoBottleEntity, both in the
 * nightmarecraft namespace, and gives no animation file.
 */
package com.evravan.nightmarecraft.client.model.other;

import com.evravan.nightmarecraft.entities.projectile.YohohohoBottleEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class YohohohoBottleEntityModel extends AnimatedGeoModel<YohohohoBottleEntity> {

    /**
     * Both paths point into item folders (geo/item and textures/item) rather than entity ones.
     */
    @Override
    public ResourceLocation getModelLocation(YohohohoBottleEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/item/yohohoho_bottle.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(final YohohohoBottleEntity entity) {
        return new ResourceLocation("nightmarecraft", "textures/item/yohohoho_bottle.png");
    }

    /**
     * Returns null instead of a location, so no animation file is named for the bottle.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(final YohohohoBottleEntity entity) {
        return null;
    }
}
