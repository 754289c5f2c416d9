/*
 * Draws the cat cafe vendor by handing a CatCafeVendorModel to the shared BaseNCCreatureRenderer;
 * with no override here, the texture lookup and drawing come from that base class.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.client.model.npc.CatCafeVendorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class LuckyCatCafeVendorRenderer extends BaseNCCreatureRenderer<BaseVendorEntity> {
    public LuckyCatCafeVendorRenderer(EntityRendererManager renderManager) {
        super(renderManager, new CatCafeVendorModel());
    }
}
