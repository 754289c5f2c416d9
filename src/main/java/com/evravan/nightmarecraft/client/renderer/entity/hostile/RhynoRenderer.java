package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.RhynosModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.hostile.RhynosEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs RhynosModel with
 * RhynosEntity.
 */
public class RhynoRenderer extends BaseNCCreatureRenderer<RhynosEntity> {
    public RhynoRenderer(EntityRendererManager renderManager) {
        super(renderManager, new RhynosModel());
    }
}
