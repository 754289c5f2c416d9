/*
 * Client renderer for a vendor NPC, generic over BaseVendorEntity rather than a dedicated entity
 * class.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.RealtyVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs RealtyVendorModel with
 * BaseVendorEntity.
 */
public class RealtyVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    /**
     * Each construction creates a new RealtyVendorModel that this renderer alone holds. The
     * manager is forwarded to the base as given.
     */
    public RealtyVendorRenderer(EntityRendererManager renderManager) {
        super(renderManager, new RealtyVendorModel());
    }
}
