/*
 * Renders the banned goods vendor through the shared creature renderer.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc;

import com.evravan.nightmarecraft.client.model.npc.BannedGoodsVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs BannedGoodsVendorModel with
 * BaseVendorEntity.
 */
public class BannedGoodsVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    public BannedGoodsVendorRenderer(EntityRendererManager renderManager) {
        // Several vendor renderers take BaseVendorEntity, so the type parameter does not tell them
        // apart, and the model passed here is what gives this vendor its look.
        super(renderManager, new BannedGoodsVendorModel());
    }
}
