package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.GoatLadyModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs GoatLadyModel with the
 * goat lady vendor.
 */
public class GoatLadyVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    public GoatLadyVendorRenderer(EntityRendererManager renderManager) {
        super(renderManager, new GoatLadyModel());
    }
}
