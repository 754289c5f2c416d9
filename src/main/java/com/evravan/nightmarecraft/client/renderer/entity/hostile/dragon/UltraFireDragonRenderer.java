/*
 * Renders UltraFireDragonEntity through DragonBaseRenderer with a new UltraFireDragonModel and
 * sets the inherited field_76989_e to 0.6F.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.dragon;

import com.evravan.nightmarecraft.client.model.hostile.dragons.UltraFireDragonModel;
import com.evravan.nightmarecraft.entities.hostile.dragon.ultrafiredragon.UltraFireDragonEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class UltraFireDragonRenderer extends DragonBaseRenderer<UltraFireDragonEntity> {

    public UltraFireDragonRenderer(EntityRendererManager renderManager) {
        super(renderManager, new UltraFireDragonModel());
        // Set after the superclass constructor has run, so this value is the one kept.
        this.field_76989_e = 0.6F;
    }
}
