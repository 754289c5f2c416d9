/*
 * Client renderer for the blue whale. It is built on the water renderer base, the same base
 * MerPeopleRenderer uses.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.BlueWhaleModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCWaterRenderer;
import com.evravan.nightmarecraft.entities.passive.BlueWhaleEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCWaterRenderer; this class only pairs BlueWhaleModel with
 * BlueWhaleEntity.
 */
public class BlueWhaleRenderer extends BaseNCWaterRenderer<BlueWhaleEntity> {
    /**
     * Each construction builds its own BlueWhaleModel, so renderer instances never share a model.
     * The manager is passed through as given.
     */
    public BlueWhaleRenderer(EntityRendererManager renderManager) {
        super(renderManager, new BlueWhaleModel());
    }
}
