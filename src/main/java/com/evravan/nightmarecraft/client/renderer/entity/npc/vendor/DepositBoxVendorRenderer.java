package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.DepositBoxGuardModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.NCStandingCreatureEntityNoDespawn;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * Draws the deposit box vendor and both deposit box guards with DepositBoxGuardModel; all
 * drawing comes from BaseNCCreatureRenderer.
 */
public class DepositBoxVendorRenderer extends BaseNCCreatureRenderer<NCStandingCreatureEntityNoDespawn> {
    public DepositBoxVendorRenderer(EntityRendererManager renderManager) {
        super(renderManager, new DepositBoxGuardModel());
    }
}
