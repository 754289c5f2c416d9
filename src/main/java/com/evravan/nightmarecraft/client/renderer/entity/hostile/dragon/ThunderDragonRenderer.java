/*
 * Renders ThunderDragonEntity through DragonBaseRenderer with a new ThunderDragonModel and sets
 * the inherited field_76989_e to 0.6F.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.dragon;

import com.evravan.nightmarecraft.client.model.hostile.dragons.ThunderDragonModel;
import com.evravan.nightmarecraft.entities.hostile.dragon.thunderdragon.ThunderDragonEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class ThunderDragonRenderer extends DragonBaseRenderer<ThunderDragonEntity> {

    public ThunderDragonRenderer(EntityRendererManager renderManager) {
        super(renderManager, new ThunderDragonModel());
        // Set after the superclass constructor has run, so this value is the one kept.
        this.field_76989_e = 0.6F;
    }
}
