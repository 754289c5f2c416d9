/*
 * Client renderer for a vendor NPC, generic over BaseVendorEntity, so any entity of that class can
 * use it.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.ShroomVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs ShroomVendorModel with
 * BaseVendorEntity.
 */
public class ShroomVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    /**
     * A fresh ShroomVendorModel is created on each construction and belongs to this renderer
     * alone. The manager goes to the base as it is.
     */
    public ShroomVendorRenderer(EntityRendererManager renderManager) {
        super(renderManager, new ShroomVendorModel());
    }
}
