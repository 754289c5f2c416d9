/*
 * Draws FireArrowEntity projectiles with GeckoLib's GeoProjectilesRenderer, which takes its
 * geometry from the FireArrowProjModel handed over here.
 */
package com.evravan.nightmarecraft.client.renderer.projectile.arrows;

import com.evravan.nightmarecraft.client.model.item.Arrows.projentity.FireArrowProjModel;
import com.evravan.nightmarecraft.entities.projectile.FireArrowEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class FireArrowProjRenderer extends GeoProjectilesRenderer<FireArrowEntity> {

    public FireArrowProjRenderer(EntityRendererManager renderManager) {
        // Each renderer built gets its own new model instance, and the manager goes straight to
        // the superclass.
        super(renderManager, new FireArrowProjModel());
    }

}
