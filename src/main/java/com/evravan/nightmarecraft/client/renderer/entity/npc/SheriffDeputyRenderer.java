/*
 * Renders the sheriff deputy NPC through the shared BaseNCCreatureRenderer, passing only a new
 * SheriffDeputyModel, so all drawing comes from the base class.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc;

import com.evravan.nightmarecraft.client.model.npc.SheriffDeputyModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.SheriffDeputyEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class SheriffDeputyRenderer extends BaseNCCreatureRenderer<SheriffDeputyEntity> {
    public SheriffDeputyRenderer(EntityRendererManager renderManager) {
        super(renderManager, new SheriffDeputyModel());
    }
}
