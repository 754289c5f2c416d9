/*
 * Tells GeckoLib where the proxy mine tile's geometry and texture are; both paths are fixed, and
 * the animation location is returned as null.
 */
package com.evravan.nightmarecraft.client.model.block;

import com.evravan.nightmarecraft.tileentities.ProxyMineTileEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ProxyMineModel extends AnimatedGeoModel<ProxyMineTileEntity>
{

    @Override
    public ResourceLocation getAnimationFileLocation(ProxyMineTileEntity animatable) {
        return null;
    }

    @Override
    public ResourceLocation getModelLocation(ProxyMineTileEntity object)
    {
        // The geometry sits directly under geo, not in a block subfolder.
        return new ResourceLocation("nightmarecraft", "geo/proxy_mine.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(ProxyMineTileEntity object)
    {
        return new ResourceLocation("nightmarecraft", "textures/block/proxy_mine.png");
    }
}
