/*
 * Renders the skeleton boss with its model and publishes the geo model location so other
 * renderers, such as the anvil's, can fetch bones from the same loaded model. It returns a death
 * rotation of 0 for the boss.
 */
package com.evravan.nightmarecraft.client.renderer.entity.boss.skeleton;

import com.evravan.nightmarecraft.client.model.boss.skeleton.SkeletonBossModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonBossEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class SkeletonBossRenderer extends BaseNCMonsterRenderer<SkeletonBossEntity> {
	public static final ResourceLocation MODEL_LOCATION = new ResourceLocation("nightmarecraft","geo/skeleton_boss.geo.json");

	public SkeletonBossRenderer(EntityRendererManager renderManager) {
		super(renderManager, new SkeletonBossModel());
	}

	@Override
	protected float getDeathMaxRotation(SkeletonBossEntity entityLivingBaseIn) {
		return 0;
	}
}
