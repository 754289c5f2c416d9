/*
 * Renders the armor vendor with its own model through the shared creature renderer.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.ArmorVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs ArmorVendorModel with
 * BaseVendorEntity.
 */
public class ArmorVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    public ArmorVendorRenderer(EntityRendererManager renderManager) {
        // Because the type is the shared BaseVendorEntity, only the ArmorVendorModel given here
        // separates this vendor's drawing from the other vendor renderers.
        super(renderManager, new ArmorVendorModel());
    }
}
