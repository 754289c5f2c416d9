/*
 * Client renderer for a vendor NPC, typed so that it accepts any BaseVendorEntity instance.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.MapVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs MapVendorModel with
 * BaseVendorEntity.
 */
public class MapVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    /**
     * Each construction builds a fresh MapVendorModel, so no two renderer instances share a model.
     * The manager is passed to the base unchanged.
     */
    public MapVendorRenderer(EntityRendererManager renderManager) {
        super(renderManager, new MapVendorModel());
    }
}
