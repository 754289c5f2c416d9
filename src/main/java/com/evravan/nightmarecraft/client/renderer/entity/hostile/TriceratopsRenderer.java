/*
 * Renders triceratops entities with a model instance that belongs to this renderer alone.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.TriceratopsModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.hostile.TriceratopsEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs TriceratopsModel with
 * TriceratopsEntity.
 */
public class TriceratopsRenderer extends BaseNCCreatureRenderer<TriceratopsEntity> {
    public TriceratopsRenderer(EntityRendererManager renderManager) {
        // The render manager is passed straight through, and this class adds no layers or
        // overrides, so triceratops drawing is changed in the model or the base renderer.
        super(renderManager, new TriceratopsModel());
    }
}
