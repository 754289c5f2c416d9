package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.HippoModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.mountables.HippoEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCAnimalRenderer; this class only pairs HippoModel with HippoEntity.
 */
public class HippoRenderer extends BaseNCAnimalRenderer<HippoEntity> {
    public HippoRenderer(EntityRendererManager renderManager) {
        super(renderManager, new HippoModel());
    }
}
