/*
 * Turns an entity's head angles into bone rotations for a GeckoLib model.
 * calculateLivingAnimations reads head pitch and net head yaw from the entity model data, converts
 * them from degrees to radians, halves the yaw, and caches both in fields. The apply methods read
 * those cached values, so calculateLivingAnimations must run first in each frame or the bones get
 * stale angles. Each apply method divides the angle by a stiffness, can negate it, adds an offset
 * and returns this so calls can chain. The string overloads first look the bone up by name through
 * findBone.
 */
package com.evravan.nightmarecraft.client.model.utils;

import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class HeadBoneAnimator extends LivingBoneAnimator
{
	float head_pitch;
	float head_yaw;

	public HeadBoneAnimator(AnimationProcessor<?> animationProcessor, EntityModelData extraData)
	{
		super(animationProcessor, extraData);
	}

	@Override
	public void calculateLivingAnimations(float ticks)
	{
		head_pitch = getExtraData().headPitch * ((float) Math.PI / 180F);
		// The yaw is halved after conversion: a net head yaw of 90 degrees becomes about 0.785 rad
		// (pi/4), not pi/2.
		head_yaw = getExtraData().netHeadYaw * ((float) Math.PI / 180F) / 2F;
	}

	public HeadBoneAnimator applyCustomRoll(IBone bone, float stiffness, float offset, boolean inverted)
	{
		// Takes the absolute yaw, so turning either way rolls the bone the same way. For example,
		// yaw -0.4, stiffness 2, inverted and offset 0.1 gives -0.2 + 0.1 = -0.1. It writes
		// rotation X, the same axis as applyHeadPitch, so on one bone the later call wins.
		bone.setRotationX(((head_yaw >= 0 ? head_yaw : -head_yaw) / stiffness) * (inverted ? -1 : 1) + offset);

		return this;
	}

	public HeadBoneAnimator applyCustomRoll(String bone, float stiffness, float offset, boolean inverted)
	{
		return this.applyCustomRoll(this.findBone(bone), stiffness, offset, inverted);
	}

	public HeadBoneAnimator applyHeadPitch(IBone bone, float stiffness, float offset, boolean inverted)
	{
		// A stiffness of 0 makes the float division give an infinite or NaN rotation.
		bone.setRotationX((head_pitch / stiffness) * (inverted ? -1 : 1) + offset);

		return this;
	}

	public HeadBoneAnimator applyHeadPitch(String bone, float stiffness, float offset, boolean inverted)
	{
		return this.applyHeadPitch(this.findBone(bone), stiffness, offset, inverted);
	}

	/**
	 * Shorthand for offset 0 and no inversion.
	 */
	public HeadBoneAnimator applyHeadPitch(String bone, float stiffness)
	{
		return this.applyHeadPitch(this.findBone(bone), stiffness, 0, false);
	}

	public HeadBoneAnimator applyHeadPitch(String bone, float stiffness, float offset)
	{
		return this.applyHeadPitch(this.findBone(bone), stiffness, offset, false);
	}

	public HeadBoneAnimator applyHeadPitch(String bone, float stiffness, boolean inverted)
	{
		return this.applyHeadPitch(this.findBone(bone), stiffness, 0, inverted);
	}

	public HeadBoneAnimator applyHeadYaw(IBone bone, float stiffness, float offset, boolean inverted)
	{
		bone.setRotationY((head_yaw / stiffness) * (inverted ? -1 : 1) + offset);

		return this;
	}

	public HeadBoneAnimator applyHeadYaw(String bone, float stiffness, float offset, boolean inverted)
	{
		return this.applyHeadYaw(this.findBone(bone), stiffness, offset, inverted);
	}

	public HeadBoneAnimator applyHeadYaw(String bone, float stiffness)
	{
		return this.applyHeadYaw(this.findBone(bone), stiffness, 0, false);
	}

	public HeadBoneAnimator applyHeadYaw(String bone, float stiffness, float offset)
	{
		return this.applyHeadYaw(this.findBone(bone), stiffness, offset, false);
	}
}
