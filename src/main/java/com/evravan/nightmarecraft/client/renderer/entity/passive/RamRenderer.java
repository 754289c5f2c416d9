package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.RamModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.mountables.RamEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCAnimalRenderer; this class only pairs RamModel with RamEntity.
 */
public class RamRenderer extends BaseNCAnimalRenderer<RamEntity> {
    public RamRenderer(EntityRendererManager renderManager) {
        super(renderManager, new RamModel());
    }
}
