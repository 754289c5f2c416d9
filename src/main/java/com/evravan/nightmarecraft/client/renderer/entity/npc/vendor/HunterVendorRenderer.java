/*
 * Renders the hunter vendor as a living entity with a wide-armed player model and a dedicated
 * texture.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.ResourceLocation;

/**
 * Extends LivingRenderer directly, not BipedRenderer or MobRenderer as the other player-model
 * vendors here do.
 */
public class HunterVendorRenderer extends LivingRenderer<BaseVendorEntity, PlayerModel<BaseVendorEntity>> {
    public HunterVendorRenderer(EntityRendererManager rendererManager) {
        // false selects the regular, non-slim arms; the shadow radius is 0.7.
        super(rendererManager, new PlayerModel<>(0.0F, false), 0.7F);
    }

    @Override
    public ResourceLocation func_110775_a(BaseVendorEntity entity) {
        return new ResourceLocation("nightmarecraft", "textures/entity/hunter_vendor.png");
    }
}
