package com.evravan.nightmarecraft.client.renderer.entity.npc;

import com.evravan.nightmarecraft.client.model.hostile.ZANPCModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.npc.ZANPCEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCCreatureRenderer; this class only pairs ZANPCModel with
 * ZANPCEntity.
 */
public class ZANPCRenderer extends BaseNCCreatureRenderer<ZANPCEntity> {
    public ZANPCRenderer(EntityRendererManager renderManager) {
        super(renderManager, new ZANPCModel());
    }
}
