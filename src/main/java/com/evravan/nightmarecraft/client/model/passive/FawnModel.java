/*
 * Supplies the fawn's fixed geometry, texture and animation files and adds head tracking in the
 * same way as the doe model. A new HeadBoneAnimator is built on each call from the event's
 * EntityModelData, primed with the partial tick, and used to turn the bones before the GeckoLib
 * base class runs.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.client.model.utils.HeadBoneAnimator;
import com.evravan.nightmarecraft.entities.passive.FawnEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class FawnModel extends AnimatedGeoModel<FawnEntity> {
    @Override
    public ResourceLocation getModelLocation(FawnEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/fawn.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(FawnEntity entity) {
        return new ResourceLocation("nightmarecraft", "textures/entity/fawn/fawn.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(FawnEntity entity) {
        return new ResourceLocation("nightmarecraft", "animations/animation.fawn.json");
    }

    @Override
    public void setLivingAnimations(FawnEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        // The first EntityModelData entry is taken. An empty list makes get(0) throw.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        HeadBoneAnimator headAnimator = new HeadBoneAnimator(this.getAnimationProcessor(), extraData);

        headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());
        // No bone is turned while func_233643_dh_() returns true.
        if (!entity.func_233643_dh_()) {
            headAnimator.applyHeadYaw("neck", 4.0F, 0.0F, false);
            // Same values as the doe: the neck pitch uses 1.0F with an offset of about +0.785 (45
            // degrees in radians), and the head uses 2.0F with about -0.785. There is no head yaw
            // call.
            headAnimator.applyHeadPitch("neck", 1.0F, (float) Math.toRadians(45.0F), false);
            headAnimator.applyHeadPitch("head", 2.0F, (float) Math.toRadians(-45.0F), false);
        }
        // Invoked after the manual bone changes.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
    }
}
