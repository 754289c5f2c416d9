/*
 * Gives the renderer the kitten's fixed geometry and animation files. The texture is taken
 * directly from the entity, so variant selection lives there rather than in this model. On each
 * setLivingAnimations call, a new HeadBoneAnimator is built from the event's model data and the
 * animation processor, primed with the partial tick, and used to turn only the "head" bone before
 * the GeckoLib base class runs.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.client.model.utils.HeadBoneAnimator;
import com.evravan.nightmarecraft.entities.passive.KittenEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class KittenModel extends AnimatedGeoModel<KittenEntity> {

    @Override
    public ResourceLocation getModelLocation(KittenEntity kittenEntity) {
            return new ResourceLocation("nightmarecraft", "geo/kittenmodel.geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(KittenEntity kittenEntity) {
        // getKittenTypeName() already returns a ResourceLocation, which is passed through
        // unchanged.
        return kittenEntity.getKittenTypeName();
    }

    @Override
    public ResourceLocation getAnimationFileLocation(KittenEntity kittenEntity) {
            return new ResourceLocation("nightmarecraft", "animations/animation.kitten.json");
    }

    @Override
    public void setLivingAnimations(KittenEntity entity, Integer uniqueID, AnimationEvent customPredicate) {
        // Takes the first EntityModelData in the event. If none is present, get(0) throws.
        EntityModelData extraData = (EntityModelData)customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
        HeadBoneAnimator headAnimator = new HeadBoneAnimator(this.getAnimationProcessor(), extraData);

        headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());
        // Skipped whenever func_233643_dh_() returns true.
        if (!entity.func_233643_dh_()) {
            headAnimator.applyHeadYaw("head", 1.0F, 0.0F, false);
            // The kitten uses a head pitch value of 1.5F, lower than the 2.0F used on the head
            // bones in the seal, bear and fairy models.
            headAnimator.applyHeadPitch("head", 1.5F, false);
        }
        super.setLivingAnimations(entity, uniqueID, customPredicate);
    }
}
