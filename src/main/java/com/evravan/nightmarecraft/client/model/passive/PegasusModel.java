/*
 * Gives GeckoLib the pegasus geometry, texture and animation files, with geometry and texture
 * chosen by hasSaddle, and bends the neck and head bones toward the look direction each frame.
 * calculateLivingAnimations works out the rotation once from the partial tick. That rotation is
 * then split across the NECK and HEAD bones before the parent method runs.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.client.model.utils.HeadBoneAnimator;
import com.evravan.nightmarecraft.entities.passive.PegasusEntity;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class PegasusModel extends AnimatedGeoModel<PegasusEntity>
{
	@Override
	public ResourceLocation getModelLocation(PegasusEntity entity) {
	    return entity.hasSaddle() ? new ResourceLocation("nightmarecraft", "geo/pegasus_saddle.geo.json") : new ResourceLocation("nightmarecraft", "geo/pegasus.geo.json");
	}

	@Override
	public ResourceLocation getTextureLocation(PegasusEntity entity) {
	    return entity.hasSaddle() ? new ResourceLocation("nightmarecraft", "textures/entity/pegasus_saddle.png") : new ResourceLocation("nightmarecraft", "textures/entity/pegasus.png");
	}

	@Override
	public ResourceLocation getAnimationFileLocation(PegasusEntity entity) {
	    return new ResourceLocation("nightmarecraft", "animations/pegasus.animation.json");
	}

	@Override
	public void setLivingAnimations(PegasusEntity entity, Integer uniqueID, AnimationEvent customPredicate)
	{
		// Requires at least one EntityModelData entry in the event, because get(0) throws on an
		// empty list.
		EntityModelData extraData = (EntityModelData)customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
		HeadBoneAnimator headAnimator = new HeadBoneAnimator(getAnimationProcessor(), extraData);
		headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());

		// Neck and head are turned only while func_233643_dh_ returns false.
		if(!entity.func_233643_dh_())
		{
			headAnimator.applyHeadYaw("NECK", 1, 0, false);
			// These angles are converted to radians: 45 degrees on NECK becomes about 0.785, and
			// 40 degrees on HEAD about 0.698.
			headAnimator.applyHeadPitch("NECK", 2f, (float)Math.toRadians(45f), false);
			headAnimator.applyHeadYaw("HEAD", 3f, 0, false);
			headAnimator.applyHeadPitch("HEAD", 1.5f, (float)Math.toRadians(40f), false);
		}
		super.setLivingAnimations(entity, uniqueID, customPredicate);
	}
}
