/*
 * Renders worm body segments with their own model, separate from the worm head model.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.worm;

import com.evravan.nightmarecraft.client.model.hostile.worm.WormBodyModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nightmarecraft.entities.hostile.worm.WormBodyEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseGeoEntityRenderer; this class only pairs WormBodyModel with
 * WormBodyEntity.
 */
public class WormBodyRenderer extends BaseGeoEntityRenderer<WormBodyEntity> {
    public WormBodyRenderer(EntityRendererManager renderManager) {
        // This class extends BaseGeoEntityRenderer directly, so the percent-size scale and
        // held-item drawing of BaseNCMonsterRenderer are not used here.
        super(renderManager, new WormBodyModel());
    }
}
