/*
 * Client renderer for the receptionist. Unlike the vendor renderers beside it, it is typed to
 * NCStandingCreatureEntityNoDespawn, not BaseVendorEntity.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.ReceptionistModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs ReceptionistModel with
 * NCStandingCreatureEntityNoDespawn.
 */
public class ReceptionistRenderer extends BaseNCCreatureRenderer<NCStandingCreatureEntityNoDespawn> {
    /**
     * A new ReceptionistModel is built per construction, so the model is never shared between
     * renderer instances. The manager passes through unchanged.
     */
    public ReceptionistRenderer(EntityRendererManager renderManager) {
        super(renderManager, new ReceptionistModel());
    }
}
