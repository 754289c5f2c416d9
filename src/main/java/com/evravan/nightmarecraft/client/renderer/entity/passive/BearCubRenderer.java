package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.BearCubModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.BearCubEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCAnimalRenderer; this class only pairs BearCubModel with
 * BearCubEntity.
 */
public class BearCubRenderer extends BaseNCAnimalRenderer<BearCubEntity> {
    public BearCubRenderer(EntityRendererManager renderManager) {
        super(renderManager, new BearCubModel());
    }
}
