/*
 * Maps the EMP tile entity to fixed GeckoLib resources: one animation file, one geometry file and
 * one texture, all in the nightmarecraft namespace and unaffected by the tile's state.
 */
package com.evravan.nightmarecraft.client.model.block;

import com.evravan.nightmarecraft.blocks.bombs.emp.tile.EMPTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class EMPBlockModel extends AnimatedGeoModel<EMPTileEntity>
{
    @Override
    public ResourceLocation getAnimationFileLocation(EMPTileEntity animatable)
    {
        // Unlike the animation.<name>.json files used by other models, this file is named
        // emp_block.animation.json.
        return new ResourceLocation("nightmarecraft", "animations/emp_block.animation.json");
    }

    @Override
    public ResourceLocation getModelLocation(EMPTileEntity object)
    {
        return new ResourceLocation("nightmarecraft", "geo/emp_block.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(EMPTileEntity object)
    {
        return new ResourceLocation("nightmarecraft", "textures/block/emp_block.png");
    }
}
