/*
 * Selects the mechanical composter's geometry from a value stored in the tile's block state, while
 * texture and animation stay fixed.
 */
package com.evravan.nightmarecraft.client.model.block;

import com.evravan.nightmarecraft.tileentities.GeoBlockEntity;

import net.minecraft.block.ComposterBlock;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MechanicalComposterModel extends AnimatedGeoModel<GeoBlockEntity>
{
    @Override
    public ResourceLocation getModelLocation(GeoBlockEntity tileEntity)
    {
        // The value func_177229_b returns for ComposterBlock.field_220298_a is concatenated into
        // the file name, so each value that property can take needs its own
        // mechanical_composter_<value>.geo.json file.
        return new ResourceLocation("nightmarecraft", "geo/block/mechanical_composter_" + tileEntity.func_195044_w().func_177229_b(ComposterBlock.field_220298_a) + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(GeoBlockEntity tileEntity)
    {
        return new ResourceLocation("nightmarecraft", "textures/block/mechanical_composter.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(GeoBlockEntity tileEntity)
    {
        // Shares the same dummy animation file as GeoBlockModel.
        return new ResourceLocation("nightmarecraft", "animations/animation.dummy.json");
    }
}
