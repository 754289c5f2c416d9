/*
 * Renders IceDragonEntity through DragonBaseRenderer with a new IceDragonModel and sets the
 * inherited field_76989_e to 0.6F.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile.dragon;

import com.evravan.nightmarecraft.client.model.hostile.dragons.IceDragonModel;
import com.evravan.nightmarecraft.entities.hostile.dragon.icedragon.IceDragonEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class IceDragonRenderer extends DragonBaseRenderer<IceDragonEntity> {

    public IceDragonRenderer(EntityRendererManager renderManager) {
        super(renderManager, new IceDragonModel());
        // Set after super returns, so this value wins over the superclass constructor.
        this.field_76989_e = 0.6F;
    }
}
