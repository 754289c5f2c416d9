/*
 * Supplies GeckoLib with the animation, geometry and texture locations for a chest item; the
 * geometry and texture are chosen by tier, while every tier shares one animation file.
 */
package com.evravan.nightmarecraft.deathmatch.client.model.item;

import com.evravan.nightmarecraft.deathmatch.item.DMChestItem;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DMChestItemModel extends AnimatedGeoModel<DMChestItem> {
    private int tier;

    public DMChestItemModel(int tier) {
        // Only the upper end is capped. A tier of 4 or 5 loads zone_chest_3, and lower values pass
        // through unchanged.
        this.tier = Math.min(tier, 3);
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DMChestItem animatable) {
        return new ResourceLocation("nightmarecraft", "animations/block/animation.dummy.json");
    }

    @Override
    public ResourceLocation getModelLocation(DMChestItem object) {
        return new ResourceLocation("nightmarecraft", "geo/block/zone_chest_" + tier + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DMChestItem object) {
        return new ResourceLocation("nightmarecraft", "textures/block/zone_chest_" + tier + ".png");
    }
}
