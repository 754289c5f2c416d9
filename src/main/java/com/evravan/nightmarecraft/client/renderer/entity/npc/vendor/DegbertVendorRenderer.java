/*
 * Renders the Degbert vendor with DegbertVendorModel through the shared creature renderer.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.DegbertVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.DegbertVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs DegbertVendorModel with
 * DegbertVendorEntity.
 */
public class DegbertVendorRenderer extends BaseNCCreatureRenderer<DegbertVendorEntity> {
    public DegbertVendorRenderer(EntityRendererManager renderManager) {
        // Unlike most vendor renderers here, the type parameter is the specific
        // DegbertVendorEntity rather than the general BaseVendorEntity.
        super(renderManager, new DegbertVendorModel());
    }
}
