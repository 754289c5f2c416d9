package com.evravan.nightmarecraft.client.renderer.entity.other;

import com.evravan.nightmarecraft.client.model.other.PulsarModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.giant.PulsarEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCMonsterRenderer; this class only pairs PulsarModel with
 * PulsarEntity.
 */
public class PulsarRenderer extends BaseNCMonsterRenderer<PulsarEntity> {
    public PulsarRenderer(EntityRendererManager renderManager) {
        super(renderManager, new PulsarModel());
    }
}
