/*
 * Generic GeckoLib model for animatable tile entities that builds geometry and texture paths from
 * the registry name of the tile's block. A new block then needs only matching asset files, and
 * subclasses such as BuyStationModel override a single path.
 */
package com.evravan.nightmarecraft.client.model.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoBlockModel<T extends TileEntity & IAnimatable> extends AnimatedGeoModel<T>
{
    @Override
    public ResourceLocation getModelLocation(T tileEntity)
    {
        // Only the string func_110623_a gives for the registry name is used; the namespace is
        // always nightmarecraft. For example, buy_station gives geo/block/buy_station.geo.json and
        // textures/block/buy_station.png.
        String name = tileEntity.func_195044_w().func_177230_c().getRegistryName().func_110623_a();

        return new ResourceLocation("nightmarecraft", "geo/block/" + name + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(T tileEntity)
    {
        String name = tileEntity.func_195044_w().func_177230_c().getRegistryName().func_110623_a();

        return new ResourceLocation("nightmarecraft", "textures/block/" + name + ".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(T tileEntity)
    {
        // Every tile that does not override this method shares the one dummy animation file.
        return new ResourceLocation("nightmarecraft", "animations/animation.dummy.json");
    }
}
