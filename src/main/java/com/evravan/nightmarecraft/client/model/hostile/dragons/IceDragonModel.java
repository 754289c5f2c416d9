/*
 * Resolves the ice dragon's GeckoLib resources to fixed paths in the "nightmarecraft" namespace.
 * The same three files serve every ice dragon, since the entity passed in is ignored.
 */
package com.evravan.nightmarecraft.client.model.hostile.dragons;

import com.evravan.nightmarecraft.entities.hostile.dragon.icedragon.IceDragonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class IceDragonModel extends AnimatedGeoModel<IceDragonEntity> {

    @Override
    public ResourceLocation getModelLocation(IceDragonEntity object) {
        return new ResourceLocation("nightmarecraft", "geo/icedragon.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(IceDragonEntity object) {
        // The texture is kept in an icedragon subfolder of textures/entity/, following the same
        // layout as the other dragon models.
        return new ResourceLocation("nightmarecraft", "textures/entity/icedragon/icedragon.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(IceDragonEntity animatable) {
        return new ResourceLocation("nightmarecraft", "animations/animation.icedragon.json");
    }
}
