/*
 * Points GeckoLib at the ice arrow geometry and texture for the projectile entity. These are the
 * same files the ice arrow item model loads, so editing either asset changes both the held arrow
 * and the flying one.
 */
package com.evravan.nightmarecraft.client.model.item.Arrows.projentity;

import com.evravan.nightmarecraft.entities.projectile.IceArrowEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class IceArrowProjModel extends AnimatedGeoModel<IceArrowEntity> {
    @Override
    public ResourceLocation getModelLocation(IceArrowEntity object){return new ResourceLocation("nightmarecraft", "geo/item/arrows/icearrow.geo.json");}

    @Override
    public ResourceLocation getTextureLocation(IceArrowEntity object){return new ResourceLocation("nightmarecraft", "textures/arrows/icearrow.png");}

    @Override
    public ResourceLocation getAnimationFileLocation(IceArrowEntity animatable){
        return null;
    }
}
