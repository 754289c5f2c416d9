/*
 * Renders crocodiles with a model created once for this renderer instance.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.CrocodileModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.hostile.crocodile.CrocodileEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs CrocodileModel with
 * CrocodileEntity.
 */
public class CrocodileRender extends BaseNCCreatureRenderer<CrocodileEntity> {
    public CrocodileRender(EntityRendererManager renderManager) {
        // The render manager is handed through unchanged, and no layers or overrides are added, so
        // any change to crocodile drawing belongs in the model or the base renderer.
        super(renderManager, new CrocodileModel());
    }
}
