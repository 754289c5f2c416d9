/*
 * Client renderer for the leprechaun. It is built on the creature renderer base rather than the
 * animal base.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.LeprechaunModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.passive.LeprechaunEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs LeprechaunModel with
 * LeprechaunEntity.
 */
public class LeprechaunRenderer extends BaseNCCreatureRenderer<LeprechaunEntity> {
    /**
     * A new LeprechaunModel is built on every construction and held by this renderer alone. The
     * manager is handed to the base as it is.
     */
    public LeprechaunRenderer(EntityRendererManager renderManager) {
        super(renderManager, new LeprechaunModel());
    }
}
