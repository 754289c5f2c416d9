/*
 * Provides the doe's fixed geometry, texture and animation files and adds look-following on top of
 * the keyframes. setLivingAnimations builds a HeadBoneAnimator from the event's model data and the
 * animation processor, then runs its calculation with the partial tick. It then applies a yaw to
 * the neck and pitches to the neck and head before calling the base class.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.client.model.utils.HeadBoneAnimator;
import com.evravan.nightmarecraft.entities.passive.DoeEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class DoeModel extends AnimatedGeoModel<DoeEntity> {
    @Override
    public ResourceLocation getModelLocation(DoeEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/doe.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(DoeEntity entity) {
        return new ResourceLocation("nightmarecraft", "textures/entity/doe/doe.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(DoeEntity entity) {
        return new ResourceLocation("nightmarecraft", "animations/animation.doe.json");
    }

    @Override
    public void setLivingAnimations(DoeEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        // Only the first EntityModelData is read. If the list is empty, get(0) throws.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        HeadBoneAnimator headAnimator = new HeadBoneAnimator(this.getAnimationProcessor(), extraData);

        headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());
        // All three adjustments are skipped while func_233643_dh_() returns true.
        if (!entity.func_233643_dh_()) {
            headAnimator.applyHeadYaw("neck", 4.0F, 0.0F, false);
            // This overload also takes an offset. Math.toRadians(45.0F) is about 0.785, cast to
            // float, so the neck gets +0.785 and the head below gets -0.785. The head gets no yaw
            // call.
            headAnimator.applyHeadPitch("neck", 1.0F, (float) Math.toRadians(45.0F), false);
            headAnimator.applyHeadPitch("head", 2.0F, (float) Math.toRadians(-45.0F), false);
        }
        // Base processing follows the bone changes.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
    }
}
