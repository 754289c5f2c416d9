/*
 * Renders the Lau NPC through the shared BaseNCCreatureRenderer, passing only a new LauModel, so
 * all drawing comes from the base class.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc;

import com.evravan.nightmarecraft.client.model.npc.LauModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.LauEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class LauRenderer extends BaseNCCreatureRenderer<LauEntity> {
    public LauRenderer(EntityRendererManager renderManager) {
        super(renderManager, new LauModel());
    }
}
