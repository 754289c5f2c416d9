/*
 * Gives the mega bomb arrow projectile the same megabombarrow geometry and texture that the item
 * model loads, so the two always match unless one path is edited alone. The entity argument is
 * unused, so every projectile of this type looks identical.
 */
package com.evravan.nightmarecraft.client.model.item.Arrows.projentity;

import com.evravan.nightmarecraft.entities.projectile.MegaBombArrowEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class MegaBombArrowProjModel extends AnimatedGeoModel<MegaBombArrowEntity> {
    @Override
    public ResourceLocation getModelLocation(MegaBombArrowEntity object){return new ResourceLocation("nightmarecraft", "geo/item/arrows/megabombarrow.geo.json");}

    @Override
    public ResourceLocation getTextureLocation(MegaBombArrowEntity object){return new ResourceLocation("nightmarecraft", "textures/arrows/megabombarrow.png");}

    @Override
    public ResourceLocation getAnimationFileLocation(MegaBombArrowEntity animatable){
        return null;
    }
}
