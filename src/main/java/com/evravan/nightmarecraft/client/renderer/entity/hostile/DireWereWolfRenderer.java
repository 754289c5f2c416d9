/*
 * Draws the dire werewolf at its percent size, with items held in either hand placed at the
 * model's hand bones.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.DireWerewolfModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.DireWereWolfEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCMonsterRenderer; this class only pairs DireWerewolfModel with
 * DireWereWolfEntity.
 */
public class DireWereWolfRenderer extends BaseNCMonsterRenderer<DireWereWolfEntity> {
    public DireWereWolfRenderer(EntityRendererManager renderManager) {
        // The entity is always drawn with the texture DirewerewolfModel reports, because the
        // inherited getRenderType ignores the texture argument.
        super(renderManager, new DireWerewolfModel());
    }
}
