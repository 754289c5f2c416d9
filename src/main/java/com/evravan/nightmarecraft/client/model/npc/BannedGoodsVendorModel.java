/*
 * Renders any BaseVendorEntity with the mobboss geometry, texture and animation files. Those file
 * names differ from the class name, so look for the assets under the mobboss names. The argument
 * is unused, and @OnlyIn(Dist.CLIENT) limits the class to the client side.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class BannedGoodsVendorModel extends AnimatedGeoModel<BaseVendorEntity>{
    @Override
    public ResourceLocation getModelLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "geo/vendors/mobboss.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "textures/entity/vendors/mobboss.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BaseVendorEntity entity){
        return new ResourceLocation("nightmarecraft", "animations/animation.mobboss.json");
    }
}
