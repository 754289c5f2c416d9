/*
 * Client renderer for the mountain goat. It uses the animal renderer base, as the other
 * mountables-package entities do.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.MountainGoatModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.mountables.MountainGoatEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCAnimalRenderer; this class only pairs MountainGoatModel with
 * MountainGoatEntity.
 */
public class MountainGoatRenderer extends BaseNCAnimalRenderer<MountainGoatEntity> {
    /**
     * Each construction builds a separate MountainGoatModel, so the model is never shared between
     * renderers. The manager is forwarded unchanged.
     */
    public MountainGoatRenderer(EntityRendererManager renderManager) {
        super(renderManager, new MountainGoatModel());
    }
}
