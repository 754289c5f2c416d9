/*
 * Client renderer for a vendor NPC, typed so that it accepts any BaseVendorEntity instance.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.ToolmakerVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs ToolmakerVendorModel with
 * BaseVendorEntity.
 */
public class ToolmakerVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    /**
     * Each construction builds a new ToolmakerVendorModel, so no renderer instances share one
     * model. The manager is forwarded to the base untouched.
     */
    public ToolmakerVendorRenderer(EntityRendererManager renderManager) {
        super(renderManager, new ToolmakerVendorModel());
    }
}
