/*
 * Client renderer for a vendor NPC, generic over BaseVendorEntity rather than a dedicated entity
 * class.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.WeaponsmithVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs WeaponsmithVendorModel with
 * BaseVendorEntity.
 */
public class WeaponsmithVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    /**
     * A separate WeaponsmithVendorModel is made per construction, so each renderer owns its model.
     * The manager passes straight to the base.
     */
    public WeaponsmithVendorRenderer(EntityRendererManager renderManager) {
        super(renderManager, new WeaponsmithVendorModel());
    }
}
