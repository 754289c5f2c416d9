/*
 * Returns the adult bear's fixed geometry, texture and animation files and layers head tracking
 * over the keyframes. On each setLivingAnimations call, a new HeadBoneAnimator is built from the
 * event's EntityModelData and this model's animation processor. It is primed with the partial tick
 * and then turns the neck and head bones before the GeckoLib base processing runs.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.client.model.utils.HeadBoneAnimator;
import com.evravan.nightmarecraft.entities.passive.BearEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class BearModel extends AnimatedGeoModel<BearEntity> {
    @Override
    public ResourceLocation getModelLocation(BearEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/bear.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BearEntity entity) {
        return new ResourceLocation("nightmarecraft", "textures/entity/bear/bear.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BearEntity entity) {
        return new ResourceLocation("nightmarecraft", "animations/animation.bear.json");
    }

    @Override
    public void setLivingAnimations(BearEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        // Takes the first EntityModelData from the event. If there is none, get(0) throws.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        HeadBoneAnimator headAnimator = new HeadBoneAnimator(this.getAnimationProcessor(), extraData);

        headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());
        // The bones are adjusted only while func_233643_dh_() is false.
        if (!entity.func_233643_dh_()) {
            // Uses the prefixed bone names "BearNeck" and "BearHead", with the same values as the
            // cub: 4.0F yaw and pitch on the neck, 1.0F yaw and 2.0F pitch on the head.
            headAnimator.applyHeadYaw("BearNeck", 4.0F, 0.0F, false);
            headAnimator.applyHeadPitch("BearNeck", 4.0F, false);
            headAnimator.applyHeadYaw("BearHead", 1.0F, 0.0F, false);
            headAnimator.applyHeadPitch("BearHead", 2.0F, false);
        }
        // Runs after the bone changes, as in the other head-tracking models.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
    }
}
