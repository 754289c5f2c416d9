/*
 * Client renderer for a vendor NPC, typed so that it accepts any BaseVendorEntity instance.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.PotionVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs PotionVendorModel with
 * BaseVendorEntity.
 */
public class PotionVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    /**
     * A fresh PotionVendorModel is created per construction, so every renderer instance has a
     * separate model. The manager passes straight through.
     */
    public PotionVendorRenderer(EntityRendererManager renderManager) {
        super(renderManager, new PotionVendorModel());
    }
}
