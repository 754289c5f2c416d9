/*
 * Renders the gem vendor with its own model through the shared creature renderer.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.GemVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs GemVendorModel with
 * BaseVendorEntity.
 */
public class GemVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    public GemVendorRenderer(EntityRendererManager renderManager) {
        // Several renderers share the BaseVendorEntity type, so it is the GemVendorModel created
        // here that makes the gem vendor look different.
        super(renderManager, new GemVendorModel());
    }
}
