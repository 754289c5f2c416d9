/*
 * Draws MegaBombArrowEntity projectiles with GeckoLib's GeoProjectilesRenderer, which takes its
 * geometry from the MegaBombArrowProjModel handed over here.
 */
package com.evravan.nightmarecraft.client.renderer.projectile.arrows;

import com.evravan.nightmarecraft.client.model.item.Arrows.projentity.MegaBombArrowProjModel;
import com.evravan.nightmarecraft.entities.projectile.MegaBombArrowEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class MegaBombArrowProjRenderer extends GeoProjectilesRenderer<MegaBombArrowEntity> {

    public MegaBombArrowProjRenderer(EntityRendererManager renderManager) {
        // Each renderer built gets its own new model instance, and the manager goes straight to
        // the superclass.
        super(renderManager, new MegaBombArrowProjModel());
    }
}
