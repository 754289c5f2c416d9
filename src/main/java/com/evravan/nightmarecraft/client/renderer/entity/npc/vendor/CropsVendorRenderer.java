/*
 * Renders the crops vendor with its own model on the shared creature renderer.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.CropsVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs CropsVendorModel with
 * BaseVendorEntity.
 */
public class CropsVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    public CropsVendorRenderer(EntityRendererManager renderManager) {
        // Since the entity type is the general BaseVendorEntity, the CropsVendorModel instance
        // created here is the only thing that marks this renderer as the crops vendor's.
        super(renderManager, new CropsVendorModel());
    }
}
