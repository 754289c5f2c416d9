/*
 * Draws the garbage monster scaled by its percent size, with any non-empty held item drawn at a
 * hand bone.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.GarbageModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.GarbageEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCMonsterRenderer; this class only pairs GarbageModel with
 * GarbageEntity.
 */
public class GarbageRenderer extends BaseNCMonsterRenderer<GarbageEntity> {
    public GarbageRenderer(EntityRendererManager renderManager) {
        // If this model has no bone named rightHand or leftHand, held items are simply not drawn
        // and nothing fails.
        super(renderManager, new GarbageModel());
    }
}
