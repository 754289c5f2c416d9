/*
 * Client renderer for butterflies. It is built on the animal renderer base, not the creature base
 * that the fairy renderer uses.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.ButterflyModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.ButterFlyEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCAnimalRenderer; this class only pairs ButterflyModel with
 * ButterFlyEntity.
 */
public class ButterflyRenderer extends BaseNCAnimalRenderer<ButterFlyEntity> {
    /**
     * A fresh ButterflyModel is made per construction and owned by this renderer. The manager goes
     * to the base untouched.
     */
    public ButterflyRenderer(EntityRendererManager renderManager) {
        super(renderManager, new ButterflyModel());
    }
}
