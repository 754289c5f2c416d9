/*
 * Client renderer for a vendor NPC, generic over BaseVendorEntity, so any entity of that class can
 * be drawn with it.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.PeoplesBankVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs PeoplesBankVendorModel with
 * BaseVendorEntity.
 */
public class PeoplesBankVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    /**
     * Each call builds its own PeoplesBankVendorModel, so renderer instances never share one. The
     * manager goes to the base untouched.
     */
    public PeoplesBankVendorRenderer(EntityRendererManager renderManager) {
        super(renderManager, new PeoplesBankVendorModel());
    }
}
