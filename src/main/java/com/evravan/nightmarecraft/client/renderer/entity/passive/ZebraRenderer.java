package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.ZebraModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.mountables.ZebraEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCAnimalRenderer; this class only pairs ZebraModel with ZebraEntity.
 */
public class ZebraRenderer extends BaseNCAnimalRenderer<ZebraEntity> {
    public ZebraRenderer(EntityRendererManager renderManager) {
        super(renderManager, new ZebraModel());
    }
}
