/*
 * Draws the scythe skeleton minion scaled by its percent size, rendering any non-empty held item
 * at the matching hand bone.
 */
package com.evravan.nightmarecraft.client.renderer.entity.boss.skeleton;

import com.evravan.nightmarecraft.client.model.boss.skeleton.SkeletonMinionScytheModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.boss.skeletonboss.SkeletonMinionScytheEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCMonsterRenderer; this class only pairs SkeletonMinionScytheModel
 * with SkeletonMinionScytheEntity.
 */
public class SkeletonMinionScytheRenderer extends BaseNCMonsterRenderer<SkeletonMinionScytheEntity> {
    public SkeletonMinionScytheRenderer(EntityRendererManager renderManager) {
        // The inherited code turns an arm bone only while that hand holds a non-empty item, so an
        // empty-handed minion's arms get no extra turn.
        super(renderManager, new SkeletonMinionScytheModel());
    }
}
