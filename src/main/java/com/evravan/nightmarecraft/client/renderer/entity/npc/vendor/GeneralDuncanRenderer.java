/*
 * Renders General Duncan with GeneralDuncanModel through the shared creature renderer.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.GeneralDuncanModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs GeneralDuncanModel with
 * NCStandingCreatureEntityNoDespawn.
 */
public class GeneralDuncanRenderer extends BaseNCCreatureRenderer<NCStandingCreatureEntityNoDespawn> {
    public GeneralDuncanRenderer(EntityRendererManager renderManager) {
        // Its type is NCStandingCreatureEntityNoDespawn rather than a vendor class, so any entity
        // of that type can be drawn with this model, depending on which renderer it is paired
        // with.
        super(renderManager, new GeneralDuncanModel());
    }
}
