/*
 * Renders the bank teller with BankTellerModel on the shared creature renderer.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.BankTellerModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs BankTellerModel with
 * BaseVendorEntity.
 */
public class BankTellerRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    public BankTellerRenderer(EntityRendererManager renderManager) {
        // The bank teller shares the BaseVendorEntity type with other vendors, so its distinct
        // appearance comes entirely from the model created here.
        super(renderManager, new BankTellerModel());
    }
}
