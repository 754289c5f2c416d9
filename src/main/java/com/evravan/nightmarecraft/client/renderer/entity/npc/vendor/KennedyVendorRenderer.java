/*
 * Renders the Kennedy vendor with KennedyVendorModel on the shared creature renderer.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.KennedyVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs KennedyVendorModel with
 * BaseVendorEntity.
 */
public class KennedyVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    public KennedyVendorRenderer(EntityRendererManager renderManager) {
        // Like most vendors here it takes BaseVendorEntity, so the model instance built in this
        // call is what sets this renderer apart from the others.
        super(renderManager, new KennedyVendorModel());
    }
}
