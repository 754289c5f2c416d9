/*
 * Supplies GeckoLib with the geometry, texture and animation paths, all in the nightmarecraft
 * namespace, used to draw a vendor entity. No method reads its entity argument, so every
 * BaseVendorEntity paired with this model gets the same tools_vendor resources.
 */
package com.evravan.nightmarecraft.client.model.npc;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class ToolmakerVendorModel extends AnimatedGeoModel<BaseVendorEntity> {

    @Override
    public ResourceLocation getModelLocation(final BaseVendorEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/vendors/tools_vendor.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(final BaseVendorEntity object) {
        return new ResourceLocation("nightmarecraft", "textures/entity/vendors/tools_vendor.png");
    }

    /**
     * The weaponsmith model returns this same animation.npc1.json path, so editing that file
     * changes the animations of both vendors.
     */
    @Override
    public ResourceLocation getAnimationFileLocation(final BaseVendorEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/animation.npc1.json");
    }
}
