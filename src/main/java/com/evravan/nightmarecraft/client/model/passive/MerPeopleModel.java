/*
 * Supplies GeckoLib with the geometry, texture and animation locations for merpeople, and turns
 * their head bone toward where they look. The two shared instances differ only in the lambdas
 * given to the constructor. Those lambdas run again on every lookup, so the result follows the
 * entity's current sex and variance.
 */
package com.evravan.nightmarecraft.client.model.passive;

import com.evravan.nightmarecraft.client.model.utils.HeadBoneAnimator;
import com.evravan.nightmarecraft.entities.passive.merpeople.MerPeopleEntity;

import java.util.function.Function;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class MerPeopleModel extends AnimatedGeoModel<MerPeopleEntity>
{
	/**
	 * A sex value of 0 selects the merman geometry and the male texture prefix, and any other
	 * value selects the mermaid pair. For example, sex 0 with variance 3 gives
	 * textures/entity/merpeople/mermaid_male_3.png.
	 */
	public static final MerPeopleModel MERPEOPLE = new MerPeopleModel(
			(entity -> new ResourceLocation("nightmarecraft",(entity.getSex() == 0 ? "geo/merpeople/merman.geo.json" : "geo/merpeople/mermaid.geo.json"))),
			(entity -> new ResourceLocation("nightmarecraft", (entity.getSex() == 0 ? "textures/entity/merpeople/mermaid_male_" : "textures/entity/merpeople/mermaid_female_") + entity.getVariance() + ".png")));

	/**
	 * Geometry and texture ignore sex here, but getAnimationFileLocation still chooses the
	 * animation file by sex.
	 */
	public static final MerPeopleModel MERMAN_SOLDIER = new MerPeopleModel(
			(entity -> new ResourceLocation("nightmarecraft", "geo/merpeople/merman_soldier.geo.json")),
			(entity -> new ResourceLocation("nightmarecraft", "textures/entity/merpeople/mermaid_male_" + entity.getVariance() + ".png")));

	private final Function<MerPeopleEntity, ResourceLocation> modelLocation, textureLocation;

	public MerPeopleModel(Function<MerPeopleEntity, ResourceLocation> modelLoc, Function<MerPeopleEntity, ResourceLocation> textureLoc) {
		this.modelLocation = modelLoc;
		this.textureLocation = textureLoc;
	}

	@Override
	public ResourceLocation getModelLocation(MerPeopleEntity entity)
	{
		return modelLocation.apply(entity);
	}

	@Override
	public ResourceLocation getTextureLocation(MerPeopleEntity entity)
	{
		return textureLocation.apply(entity);
	}

	@Override
	public ResourceLocation getAnimationFileLocation(MerPeopleEntity entity)
	{
		return new ResourceLocation("nightmarecraft", (entity.getSex() == 0 ? "animations/animation.merman.json" : "animations/animation.mermaid.json"));
	}

	@Override
	public void setLivingAnimations(MerPeopleEntity entity, Integer uniqueID, AnimationEvent customPredicate)
	{
		// Assumes the event carries at least one EntityModelData entry; with none, get(0) throws.
		EntityModelData extraData = (EntityModelData)customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
		HeadBoneAnimator headAnimator = new HeadBoneAnimator(getAnimationProcessor(), extraData);
		// The partial tick is handed over before any apply call, so yaw and pitch are computed for
		// this frame before they are written to the bone.
		headAnimator.calculateLivingAnimations(customPredicate.getPartialTick());

		// Head yaw and pitch are applied only while func_233643_dh_ returns false; otherwise this
		// method leaves the head bone untouched.
		if(!entity.func_233643_dh_())
		{
			headAnimator.applyHeadYaw("head", 1, 0, false);
			headAnimator.applyHeadPitch("head", 1.5f, false);
		}
		super.setLivingAnimations(entity, uniqueID, customPredicate);
	}
}
