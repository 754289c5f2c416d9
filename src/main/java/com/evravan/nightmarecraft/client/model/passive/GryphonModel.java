/*
 * Chooses gryphon resources from a single flag: hasSaddle() selects both the saddle geometry and
 * the saddle texture, keeping the two in step. One animation file covers both variants. No
 * animation hook is overridden, so the base class drives all bone motion.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.entities.passive.gryphon.GryphonEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GryphonModel extends AnimatedGeoModel<GryphonEntity> {
    @Override
    public ResourceLocation getModelLocation(GryphonEntity entity) {
        // The same hasSaddle() test appears in getTextureLocation. Changing one branch without the
        // other would pair saddle geometry with a plain texture or the reverse.
        if (entity.hasSaddle()) {
            return new ResourceLocation("nightmarecraft", "geo/gryphonsaddle.geo.json");
        } else {
            return new ResourceLocation("nightmarecraft", "geo/gryphon.geo.json");
        }
    }

    @Override
    public ResourceLocation getTextureLocation(GryphonEntity entity) {
        if (entity.hasSaddle()) {
            return new ResourceLocation("nightmarecraft", "textures/entity/gryphon/gryphonsaddle.png");
        } else {
            return new ResourceLocation("nightmarecraft", "textures/entity/gryphon/gryphon.png");
        }
    }

    @Override
    public ResourceLocation getAnimationFileLocation(GryphonEntity entity) {
        return new ResourceLocation("nightmarecraft", "animations/animation.gryphon.json");
    }
}
