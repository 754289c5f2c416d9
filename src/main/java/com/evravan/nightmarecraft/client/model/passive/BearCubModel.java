/*
 * Points the client renderer at the bear cub's geometry, texture and animation files and makes the
 * head follow where the entity is looking. setLivingAnimations builds a HeadBoneAnimator from the
 * event's model data and this model's animation processor. It calculates with the partial tick,
 * adjusts two bones, and then defers to the GeckoLib base class.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.client.model.utils.HeadBoneAnimator;
import com.evravan.nightmarecraft.entities.passive.BearCubEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class BearCubModel extends AnimatedGeoModel<BearCubEntity> {
    @Override
    public ResourceLocation getModelLocation(BearCubEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/bearcub.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BearCubEntity entity) {
        return new ResourceLocation("nightmarecraft", "textures/entity/bearcub/bearcub.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BearCubEntity entity) {
        return new ResourceLocation("nightmarecraft", "animations/animation.bearcub.json");
    }

    @Override
    public void setLivingAnimations(BearCubEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        // Only the first EntityModelData in the event's extra data is used. An empty list makes
        // get(0) throw.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        HeadBoneAnimator headAnimator = new HeadBoneAnimator(this.getAnimationProcessor(), extraData);

        headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());
        // Bone turning is skipped whenever func_233643_dh_() returns true.
        if (!entity.func_233643_dh_()) {
            // These bone names start with a capital letter ("Neck", "Head"), unlike the lowercase
            // names in the seal, doe and fawn models, and they are passed exactly as written. The
            // neck gets 4.0F yaw and pitch, and the head gets 1.0F yaw and 2.0F pitch.
            headAnimator.applyHeadYaw("Neck", 4.0F, 0.0F, false);
            headAnimator.applyHeadPitch("Neck", 4.0F, false);
            headAnimator.applyHeadYaw("Head", 1.0F, 0.0F, false);
            headAnimator.applyHeadPitch("Head", 2.0F, false);
        }
        // Called after the head adjustments, so the base class runs with them already applied.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
    }
}
