/*
 * Renders the angel vendor with AngelVendorModel on top of the shared creature renderer.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.AngelVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs AngelVendorModel with
 * BaseVendorEntity.
 */
public class AngelVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    public AngelVendorRenderer(EntityRendererManager renderManager) {
        // The entity type is the general BaseVendorEntity, as for the other vendors, so this model
        // alone sets the angel vendor's appearance apart.
        super(renderManager, new AngelVendorModel());
    }
}
