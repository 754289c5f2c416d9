/*
 * Draws the frozen spider scaled by its percent size, with the texture taken from
 * FrozenSpiderModel for each entity.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.FrozenSpiderModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.FrozenSpiderEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCMonsterRenderer; this class only pairs FrozenSpiderModel with
 * FrozenSpiderEntity.
 */
public class FrozenSpiderRenderer extends BaseNCMonsterRenderer<FrozenSpiderEntity> {
    public FrozenSpiderRenderer(EntityRendererManager renderManager) {
        // A size of 1 leaves the model as built, and 0.5 halves it on every axis, because the same
        // factor is applied to x, y and z.
        super(renderManager, new FrozenSpiderModel());
    }
}
