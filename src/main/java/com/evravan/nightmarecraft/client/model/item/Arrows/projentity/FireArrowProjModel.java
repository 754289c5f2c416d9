/*
 * Maps the flying fire arrow entity to the same geometry and texture files that the fire arrow
 * item model uses, so the projectile and the item look alike. The entity argument is ignored, so
 * every fire arrow looks the same.
 */
package com.evravan.nightmarecraft.client.model.item.Arrows.projentity;

import com.evravan.nightmarecraft.entities.projectile.FireArrowEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class FireArrowProjModel extends AnimatedGeoModel<FireArrowEntity> {
    @Override
    public ResourceLocation getModelLocation(FireArrowEntity object){return new ResourceLocation("nightmarecraft", "geo/item/arrows/firearrow.geo.json");}

    @Override
    public ResourceLocation getTextureLocation(FireArrowEntity object){return new ResourceLocation("nightmarecraft", "textures/arrows/firearrow.png");}

    @Override
    public ResourceLocation getAnimationFileLocation(FireArrowEntity animatable){
        return null;
    }
}
