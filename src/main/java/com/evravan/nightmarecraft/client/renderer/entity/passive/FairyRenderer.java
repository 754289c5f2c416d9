package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.FairyModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.passive.FairyEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs FairyModel with
 * FairyEntity.
 */
public class FairyRenderer extends BaseNCCreatureRenderer<FairyEntity> {
    public FairyRenderer(EntityRendererManager renderManager) {
        super(renderManager, new FairyModel());
    }
}
