/*
 * Renders explosives and ammunition vendors with the player-shaped biped model and a texture of
 * their own under the vendors texture folder.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc.vendor;

import com.evravan.nightmarecraft.entities.npc.vendors.BaseVendorEntity;

import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.util.ResourceLocation;

public class ExplosivesAmmunitionVendorRenderer extends BipedRenderer<BaseVendorEntity, PlayerModel<BaseVendorEntity>> {
    public ExplosivesAmmunitionVendorRenderer(EntityRendererManager manager) {
        // Zero size inflation, slim arms and a half-block shadow radius; since the type parameter
        // is BaseVendorEntity, any vendor subtype can be passed in.
        super(manager, new PlayerModel<>(0.0F, true), 0.5F);
    }

    @Override
    public ResourceLocation func_110775_a(BaseVendorEntity entity) {
        return new ResourceLocation("nightmarecraft", "textures/entity/vendors/explosives_ammunition_vendor.png");
    }
}
