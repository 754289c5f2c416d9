package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.KittenModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nightmarecraft.entities.passive.KittenEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseGeoEntityRenderer; this class only pairs KittenModel with
 * KittenEntity.
 */
public class KittenRenderer extends BaseGeoEntityRenderer<KittenEntity> {
    public KittenRenderer(EntityRendererManager renderManager) {
        super(renderManager, new KittenModel());
    }
}
