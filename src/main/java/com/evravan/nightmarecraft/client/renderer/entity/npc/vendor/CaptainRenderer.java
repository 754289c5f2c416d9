/*
 * Renders the captain with CaptainModel through the shared creature renderer.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.CaptainModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs CaptainModel with
 * BaseVendorEntity.
 */
public class CaptainRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    public CaptainRenderer(EntityRendererManager renderManager) {
        // The captain uses the general BaseVendorEntity type, so this renderer differs from the
        // other vendor renderers only in the model built here.
        super(renderManager, new CaptainModel());
    }
}
