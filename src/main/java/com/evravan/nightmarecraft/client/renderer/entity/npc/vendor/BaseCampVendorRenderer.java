/*
 * Draws the base camp vendor as a two-legged, player-shaped figure with a single fixed skin
 * texture.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseCampVendorEntity;

import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.ResourceLocation;

public class BaseCampVendorRenderer extends BipedRenderer<BaseCampVendorEntity, PlayerModel<BaseCampVendorEntity>>
{
    public BaseCampVendorRenderer(EntityRendererManager renderManager)
    {
        // Zero size inflation and slim arms; the shadow radius of 1.0 is twice the 0.5 used by the
        // explosives and gun vendor renderers.
        super(renderManager, new PlayerModel<>(0.0F, true), 1.0F);
    }

    @Override
    public ResourceLocation func_110775_a(BaseCampVendorEntity entity) {
        // A new location is built on every call, while GunVendorRenderer keeps the same path in a
        // constant.
        return new ResourceLocation("nightmarecraft", "textures/entity/blaez.png");
    }
}
