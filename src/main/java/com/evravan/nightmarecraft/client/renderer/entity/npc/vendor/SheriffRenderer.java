/*
 * Client renderer for a vendor NPC, typed so that it accepts any BaseVendorEntity instance.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.SheriffVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs SheriffVendorModel with
 * BaseVendorEntity.
 */
public class SheriffRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    /**
     * Every construction makes its own SheriffVendorModel, so no two renderers share a model. The
     * manager is handed to the base unchanged.
     */
    public SheriffRenderer(EntityRendererManager renderManager) {
        super(renderManager, new SheriffVendorModel());
    }
}
