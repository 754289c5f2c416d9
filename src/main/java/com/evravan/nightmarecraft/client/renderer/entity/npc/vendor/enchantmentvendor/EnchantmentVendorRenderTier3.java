/*
 * Renders tier-three enchantment vendors through the shared geo renderer with the tier-three
 * model; the tier renderers differ only in the model they pass in.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.enchantmentvendor;

import com.evravan.nightmarecraft.client.model.npc.enchantment.EnchantmentVendorModelTier3;
import com.evravan.nightmarecraft.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class EnchantmentVendorRenderTier3 extends BaseGeoEntityRenderer<BaseVendorEntity>
{
    public EnchantmentVendorRenderTier3(EntityRendererManager renderManager) {
        super(renderManager, new EnchantmentVendorModelTier3());
        // Assigned after super returns, replacing whatever shadow size the base constructor chose,
        // so this tier casts a 1.0 shadow.
        this.field_76989_e = 1F;
    }
}
