/*
 * Renders the baby seal through BaseNCWaterRenderer with a new BabySealModel, then sets the
 * inherited field_76989_e to 0.6.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.BabySealModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCWaterRenderer;
import com.evravan.nightmarecraft.entities.passive.BabySealEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class BabySealRenderer extends BaseNCWaterRenderer<BabySealEntity> {
    public BabySealRenderer(final EntityRendererManager renderManager) {
        super(renderManager, new BabySealModel());
        // Assigned after super() so this value replaces any value the base constructor left in
        // field_76989_e.
        field_76989_e = 0.6F;
    }
}
