/*
 * Base for per-frame bone animators that hold a GeckoLib animation processor and the entity model
 * data, both fixed at construction. Subclasses compute their values in calculateLivingAnimations.
 * findBone resolves bone names by delegating to the processor, and the subclasses' string-based
 * helpers rely on it.
 */
package com.evravan.nightmarecraft.client.model.utils;

import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public abstract class LivingBoneAnimator
{
	private final AnimationProcessor<?> animationProcessor;
	private final EntityModelData extraData;

	public LivingBoneAnimator(AnimationProcessor<?> animationProcessor, EntityModelData extraData)
	{
		this.animationProcessor = animationProcessor;
		this.extraData = extraData;
	}

	public IBone findBone(String boneName)
	{
		return this.animationProcessor.getBone(boneName);
	}

	public abstract void calculateLivingAnimations(float ticks);

	public AnimationProcessor<?> getAnimationProcessor()
	{
		return animationProcessor;
	}

	public EntityModelData getExtraData()
	{
		return extraData;
	}
}
