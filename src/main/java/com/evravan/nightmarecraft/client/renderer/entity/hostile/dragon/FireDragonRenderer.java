/*
 * Renders FireDragonEntity through DragonBaseRenderer with a new FireDragonModel and sets the
 * inherited field_76989_e to 0.6F.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.dragon;

import com.evravan.nightmarecraft.client.model.hostile.dragons.FireDragonModel;
import com.evravan.nightmarecraft.entities.hostile.dragon.firedragon.FireDragonEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class FireDragonRenderer extends DragonBaseRenderer<FireDragonEntity> {

    public FireDragonRenderer(EntityRendererManager renderManager) {
        super(renderManager, new FireDragonModel());
        // Set after super returns, so this value wins over the superclass constructor.
        this.field_76989_e = 0.6F;
    }
}
