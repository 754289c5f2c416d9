package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.StagModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.StagEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCAnimalRenderer; this class only pairs StagModel with StagEntity.
 */
public class StagRenderer extends BaseNCAnimalRenderer<StagEntity> {
    public StagRenderer(EntityRendererManager renderManager) {
        super(renderManager, new StagModel());
    }
}
