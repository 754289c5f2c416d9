/*
 * Maps a chest's item tier to the animation, geometry and texture resources under the
 * nightmarecraft namespace for geckolib rendering. All three lookups share one table: tiers 1 and
 * 2 both use zone_chest_1, tier 3 uses zone_chest_2, and tier 4 uses zone_chest_3. Any other tier
 * falls back to zone_chest_1. The chest block's opening sounds use the same offset, where tier 2
 * also plays zone_chest_1.
 */
package com.evravan.nightmarecraft.deathmatch.client.model.block;

import com.evravan.nightmarecraft.deathmatch.tileentity.DMChestTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DMChestModel extends AnimatedGeoModel<DMChestTileEntity> {

    @Override
    public ResourceLocation getAnimationFileLocation(DMChestTileEntity animatable) {
        // The tier is read from the tile entity on every call rather than cached, so each lookup
        // reflects its current value.
        int tier = animatable.getItemTier();
        String file = "";

        switch (tier) {
            case 1:
                file = "animations/block/animation.zone_chest_1.json";
                break;
            case 2:
                file = "animations/block/animation.zone_chest_1.json";
                break;
            case 3:
                file = "animations/block/animation.zone_chest_2.json";
                break;
            case 4:
                file = "animations/block/animation.zone_chest_3.json";
                break;
            default:
                file = "animations/block/animation.zone_chest_1.json";
        }

        return new ResourceLocation("nightmarecraft", file);
    }

    @Override
    public ResourceLocation getModelLocation(DMChestTileEntity animatable) {
        // Keep this switch in step with the animation and texture switches, so each tier's model
        // is paired with its matching animation and texture.
        int tier = animatable.getItemTier();
        String file = "";

        switch (tier) {
            case 1:
                file = "geo/block/zone_chest_1.geo.json";
                break;
            case 2:
                file = "geo/block/zone_chest_1.geo.json";
                break;
            case 3:
                file = "geo/block/zone_chest_2.geo.json";
                break;
            case 4:
                file = "geo/block/zone_chest_3.geo.json";
                break;
            default:
                file = "geo/block/zone_chest_1.geo.json";
        }

        return new ResourceLocation("nightmarecraft", file);
    }

    @Override
    public ResourceLocation getTextureLocation(DMChestTileEntity animatable) {
        int tier = animatable.getItemTier();
        String file = "";

        switch (tier) {
            case 1:
                file = "textures/block/zone_chest_1.png";
                break;
            case 2:
                file = "textures/block/zone_chest_1.png";
                break;
            case 3:
                file = "textures/block/zone_chest_2.png";
                break;
            case 4:
                file = "textures/block/zone_chest_3.png";
                break;
            default:
                // Covers 0, negative and above-4 tiers, giving them the tier 1 texture.
                file = "textures/block/zone_chest_1.png";
        }

        return new ResourceLocation("nightmarecraft", file);
    }
}
