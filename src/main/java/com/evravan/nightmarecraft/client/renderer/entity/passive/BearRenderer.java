package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.BearModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.BearEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCAnimalRenderer; this class only pairs BearModel with BearEntity.
 */
public class BearRenderer extends BaseNCAnimalRenderer<BearEntity> {
    public BearRenderer(EntityRendererManager renderManager) {
        super(renderManager, new BearModel());
    }
}
