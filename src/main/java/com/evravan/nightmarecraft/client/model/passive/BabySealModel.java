/*
 * Gives the client renderer the baby seal's geometry, texture and animation files, all in the
 * "nightmarecraft" namespace, and adds head tracking on top of the keyframe animation. On each
 * call, setLivingAnimations reads the entity's model data from the GeckoLib event and wraps it
 * with this model's animation processor in a new HeadBoneAnimator. It then runs that animator's
 * calculation with the partial tick and turns the "neck" and "head" bones. Control passes to the
 * base class only after that.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.client.model.utils.HeadBoneAnimator;
import com.evravan.nightmarecraft.entities.passive.BabySealEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class BabySealModel extends AnimatedGeoModel<BabySealEntity> {

    @Override
    public ResourceLocation getModelLocation(BabySealEntity entity) {
        return new ResourceLocation("nightmarecraft", "geo/babyseal.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(BabySealEntity entity) {
        return new ResourceLocation("nightmarecraft", "textures/entity/babyseal/babyseal.png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(BabySealEntity entity) {
        return new ResourceLocation("nightmarecraft", "animations/animation.babyseal.json");
    }

    @Override
    public void setLivingAnimations(BabySealEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        // The event can carry several extra-data objects, and only the first EntityModelData entry
        // is used. If the list is empty, get(0) throws IndexOutOfBoundsException.
        EntityModelData extraData = (EntityModelData) customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        HeadBoneAnimator headAnimator = new HeadBoneAnimator(this.getAnimationProcessor(), extraData);

        headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());
        // When func_233643_dh_() returns true, no head turning happens and both bones are left to
        // the animation file.
        if (!entity.func_233643_dh_()) {
            // The neck gets 4.0F for both yaw and pitch, and the head gets 1.0F yaw and 2.0F
            // pitch. Bone names here are lowercase.
            headAnimator.applyHeadYaw("neck", 4.0F, 0.0F, false);
            headAnimator.applyHeadPitch("neck", 4.0F, false);
            headAnimator.applyHeadYaw("head", 1.0F, 0.0F, false);
            headAnimator.applyHeadPitch("head", 2.0F, false);
        }

        // The base GeckoLib processing is invoked after the bone changes above, never before them.
        super.setLivingAnimations(entity, uniqueID, customPredicate);
    }
}
