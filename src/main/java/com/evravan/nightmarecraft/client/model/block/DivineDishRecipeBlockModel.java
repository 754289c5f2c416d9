/*
 * Supplies GeckoLib with the animation, geometry and texture files for the divine dish recipe tile
 * entity. All recipe tiers share one geometry file and one animation file, and differ only in the
 * numbered texture picked from the block the tile belongs to.
 */
package com.evravan.nightmarecraft.client.model.block;

import com.evravan.nightmarecraft.blocks.divinedish.tileentity.DivineDishRecipeTileEntity;
import com.evravan.nightmarecraft.init.ModBlocks;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class DivineDishRecipeBlockModel extends AnimatedGeoModel<DivineDishRecipeTileEntity>
{
    @Override
    public ResourceLocation getAnimationFileLocation(DivineDishRecipeTileEntity animatable)
    {
        return new ResourceLocation("nightmarecraft", "animations/animation.divine_dish_recipe_block.json");
    }

    @Override
    public ResourceLocation getModelLocation(DivineDishRecipeTileEntity object)
    {
        return new ResourceLocation("nightmarecraft", "geo/divinedish/divine_dish_recipe_block.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DivineDishRecipeTileEntity object)
    {
        String type = "textures/block/divine_dish_recipe_block_";

        // The Block reached through func_195044_w().func_177230_c() is compared by identity
        // against the registered tier blocks.
        Block block = object.func_195044_w().func_177230_c();

        if (block == ModBlocks.DIVINE_DISH_RECIPE_BLOCK.get())
        {
            type = type + 1;
        }
        else if (block == ModBlocks.DIVINE_DISH_RECIPE_II_BLOCK.get())
        {
            // For example, the II block builds textures/block/divine_dish_recipe_block_2.png.
            type = type + 2;
        }
        else
        {
            // Any block that is neither of the first two registered blocks falls through to
            // texture 3.
            type = type + 3;
        }

        return new ResourceLocation("nightmarecraft", type + ".png");
    }
}
