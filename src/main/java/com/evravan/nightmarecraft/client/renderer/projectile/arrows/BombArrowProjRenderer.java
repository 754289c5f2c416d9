/*
 * Draws BombArrowEntity projectiles with GeckoLib's GeoProjectilesRenderer, which takes its
 * geometry from the BombArrowProjModel handed over here.
 */
package com.evravan.nightmarecraft.client.renderer.projectile.arrows;

import com.evravan.nightmarecraft.client.model.item.Arrows.projentity.BombArrowProjModel;
import com.evravan.nightmarecraft.entities.projectile.BombArrowEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class BombArrowProjRenderer extends GeoProjectilesRenderer<BombArrowEntity> {

    public BombArrowProjRenderer(EntityRendererManager renderManager) {
        // Each renderer built gets its own new model instance, and the manager goes straight to
        // the superclass.
        super(renderManager, new BombArrowProjModel());
    }
}
