package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.DoeModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.DoeEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCAnimalRenderer; this class only pairs DoeModel with DoeEntity.
 */
public class DoeRenderer extends BaseNCAnimalRenderer<DoeEntity> {
    public DoeRenderer(EntityRendererManager renderManager) {
        super(renderManager, new DoeModel());
    }
}
