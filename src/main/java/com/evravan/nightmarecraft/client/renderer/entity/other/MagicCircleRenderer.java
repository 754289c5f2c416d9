/*
 * Client renderer for the magic circle entity. It is built on the geo renderer base, not on a
 * creature or monster base.
 */
package com.evravan.nightmarecraft.client.renderer.entity.other;

import com.evravan.nightmarecraft.client.model.other.MagicCircleModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nightmarecraft.entities.other.MagicCircleEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseGeoEntityRenderer; this class only pairs MagicCircleModel with
 * MagicCircleEntity.
 */
public class MagicCircleRenderer extends BaseGeoEntityRenderer<MagicCircleEntity> {
    /**
     * Each construction creates a new MagicCircleModel held by this renderer alone. The manager is
     * given to the base unchanged.
     */
    public MagicCircleRenderer(EntityRendererManager renderManager) {
        super(renderManager, new MagicCircleModel());
    }
}
