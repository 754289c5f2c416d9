package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.FawnModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.FawnEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCAnimalRenderer; this class only pairs FawnModel with FawnEntity.
 */
public class FawnRenderer extends BaseNCAnimalRenderer<FawnEntity> {
    public FawnRenderer(EntityRendererManager renderManager) {
        super(renderManager, new FawnModel());
    }
}
