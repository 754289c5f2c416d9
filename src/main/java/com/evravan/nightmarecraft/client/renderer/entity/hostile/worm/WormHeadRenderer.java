/*
 * Renders the worm's head entity with WormHeadModel, while body segments use a separate renderer
 * and model.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.worm;

import com.evravan.nightmarecraft.client.model.hostile.worm.WormHeadModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nightmarecraft.entities.hostile.worm.WormEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseGeoEntityRenderer; this class only pairs WormHeadModel with
 * WormEntity.
 */
public class WormHeadRenderer extends BaseGeoEntityRenderer<WormEntity> {
    public WormHeadRenderer(EntityRendererManager renderManager) {
        // As with the body segments, the monster renderer's percent-size scaling and hand-item
        // drawing are not applied, because the base here is BaseGeoEntityRenderer.
        super(renderManager, new WormHeadModel());
    }
}
