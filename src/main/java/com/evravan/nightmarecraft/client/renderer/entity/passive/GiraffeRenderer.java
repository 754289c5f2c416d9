/*
 * Client renderer for the giraffe. It uses the animal renderer base, like the other entities from
 * the mountables package.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.GiraffeModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCAnimalRenderer;
import com.evravan.nightmarecraft.entities.passive.mountables.GiraffeEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

/**
 * All drawing comes from BaseNCAnimalRenderer; this class only pairs GiraffeModel with
 * GiraffeEntity.
 */
public class GiraffeRenderer extends BaseNCAnimalRenderer<GiraffeEntity> {
    /**
     * Each construction makes a new GiraffeModel, so no two renderer instances share a model. The
     * manager passes through unchanged.
     */
    public GiraffeRenderer(EntityRendererManager renderManager) {
        super(renderManager, new GiraffeModel());
    }
}
