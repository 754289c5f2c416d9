/*
 * GeckoLib model for the placed zone chest that maps the tile entity's tier to asset paths exactly
 * as ZoneChestItemModel does for the item, so a chest looks the same in hand and in the world.
 * Tiers 2 and 3 get their own files, any other tier uses the tier-1 files, and one animation file
 * serves all.
 */
package com.evravan.nightmarecraft.game_maker.models;

import com.evravan.nightmarecraft.game_maker.ZoneChestTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ZoneChestModel extends AnimatedGeoModel<ZoneChestTileEntity> {

    @Override
    public ResourceLocation getAnimationFileLocation(ZoneChestTileEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/block/animation.dummy.json");
    }

    @Override
    public ResourceLocation getModelLocation(ZoneChestTileEntity object) {
        String modelLocation;
        switch (object.getTier()) {
            case 2:
                modelLocation = "geo/block/zone_chest_2.geo.json";
                break;
            case 3:
                modelLocation = "geo/block/zone_chest_3.geo.json";
                break;
            default:
                // Default handles tier 1 and every unmatched tier, for example 0 or 5.
                modelLocation = "geo/block/zone_chest_1.geo.json";
                break;
        }

        return new ResourceLocation("nightmarecraft", modelLocation);
    }

    @Override
    public ResourceLocation getTextureLocation(ZoneChestTileEntity object) {
        String textureLocation;
        switch (object.getTier()) {
            case 2:
                textureLocation = "textures/block/zone_chest_2.png";
                break;
            case 3:
                textureLocation = "textures/block/zone_chest_3.png";
                break;
            default:
                // Kept in step with the geometry switch so each tier's texture fits its own model.
                textureLocation = "textures/block/zone_chest_1.png";
                break;
        }

        return new ResourceLocation("nightmarecraft", textureLocation);
    }
}
