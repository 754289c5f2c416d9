/*
 * Renders this vendor with EgirlVendorModel on the shared creature renderer.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.EgirlVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs EgirlVendorModel with
 * NCStandingCreatureEntityNoDespawn.
 */
public class EgirlVendorRenderer extends BaseNCCreatureRenderer<NCStandingCreatureEntityNoDespawn> {
    public EgirlVendorRenderer(EntityRendererManager renderManager) {
        // The type is NCStandingCreatureEntityNoDespawn rather than BaseVendorEntity, so this
        // renderer is not tied to the vendor entity class that most vendor renderers use.
        super(renderManager, new EgirlVendorModel());
    }
}
