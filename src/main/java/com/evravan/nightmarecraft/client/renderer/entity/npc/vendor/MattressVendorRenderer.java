/*
 * Client renderer for a vendor NPC, typed so that it accepts any BaseVendorEntity instance.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.MattressVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs MattressVendorModel with
 * BaseVendorEntity.
 */
public class MattressVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    /**
     * A new MattressVendorModel is made on every construction, so each renderer owns its own
     * model. The manager is handed to the base as it is.
     */
    public MattressVendorRenderer(EntityRendererManager renderManager) {
        super(renderManager, new MattressVendorModel());
    }
}
