/*
 * Draws the mace-wielding skeleton minion at its percent size, with its main-hand and off-hand
 * items placed at the hand bones.
 */
package com.evravan.nightmarecraft.client.renderer.entity.boss.skeleton;

import com.evravan.nightmarecraft.client.model.boss.skeleton.SkeletonMinionMaceModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionMaceEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCMonsterRenderer; this class only pairs SkeletonMinionMaceModel with
 * SkeletonMinionMaceEntity.
 */
public class SkeletonMinionMaceRenderer extends BaseNCMonsterRenderer<SkeletonMinionMaceEntity> {
    public SkeletonMinionMaceRenderer(EntityRendererManager renderManager) {
        // An item is drawn only if this model has a bone named exactly rightHand or leftHand, the
        // inherited defaults.
        super(renderManager, new SkeletonMinionMaceModel());
    }
}
