/*
 * Renders the Alexandra NPC through the shared BaseNCCreatureRenderer, supplying only a fresh
 * AlexandraModel, so all drawing behaviour comes from the base class.
 */
package com.evravan.nightmarecraft.client.renderer.entity.npc;

import com.evravan.nightmarecraft.client.model.npc.AlexandraModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.AlexandraEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class AlexandraRenderer extends BaseNCCreatureRenderer<AlexandraEntity> {
    public AlexandraRenderer(EntityRendererManager renderManager) {
        super(renderManager, new AlexandraModel());
    }
}
