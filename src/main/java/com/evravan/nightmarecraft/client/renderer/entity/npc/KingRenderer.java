/*
 * Renders the king NPC with a LivingRenderer, a KingModel built with arguments 0 and false, and
 * one fixed texture.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc;

import com.evravan.nightmarecraft.client.model.npc.KingModel;
import com.evravan.nightmarecraft.entities.npc.KingEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.util.ResourceLocation;

public class KingRenderer extends LivingRenderer<KingEntity, KingModel<KingEntity>> {
    /**
     * Namespace nightmarecraft, path under textures/entity, returned for every king whatever its
     * state.
     */
    protected static final ResourceLocation TEXTURE = new ResourceLocation("nightmarecraft", "textures/entity/king.png");

    public KingRenderer(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new KingModel<KingEntity>(0, false), 0.7f);
    }

    /**
     * Returns the location of an entity's texture.
     */
    @Override
    public ResourceLocation func_110775_a(KingEntity entity) {
        return TEXTURE;
    }
}
