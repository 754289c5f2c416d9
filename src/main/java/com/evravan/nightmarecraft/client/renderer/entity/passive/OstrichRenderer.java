/*
 * Client renderer for the ostrich. It is built on the animal renderer base, like the other
 * mountables.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.OstrichModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.mountables.OstrichEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCAnimalRenderer; this class only pairs OstrichModel with
 * OstrichEntity.
 */
public class OstrichRenderer extends BaseNCAnimalRenderer<OstrichEntity> {
    /**
     * A fresh OstrichModel is created per construction and kept by this renderer alone. The
     * manager passes straight through.
     */
    public OstrichRenderer(EntityRendererManager renderManager) {
        super(renderManager, new OstrichModel());
    }
}
