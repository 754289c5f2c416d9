/*
 * Draws the minotaur at its percent size, and a weapon it holds is rendered at the model's hand
 * bone.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.MinotaurModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.MinotaurEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCMonsterRenderer; this class only pairs MinotaurModel with
 * MinotaurEntity.
 */
public class MinotaurRenderer extends BaseNCMonsterRenderer<MinotaurEntity> {
    public MinotaurRenderer(EntityRendererManager renderManager) {
        // When the main hand holds an item, the base renderer turns the rightArm bone and its
        // children about the arm's pivot.
        super(renderManager, new MinotaurModel());
    }
}
