/*
 * Draws IceArrowEntity projectiles with GeckoLib's GeoProjectilesRenderer, which takes its
 * geometry from the IceArrowProjModel handed over here.
 */
package com.evravan.nightmarecraft.client.renderer.projectile.arrows;

import com.evravan.nightmarecraft.client.model.item.Arrows.projentity.IceArrowProjModel;
import com.evravan.nightmarecraft.entities.projectile.IceArrowEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class IceArrowProjRenderer extends GeoProjectilesRenderer<IceArrowEntity> {
	
	public IceArrowProjRenderer(EntityRendererManager renderManager) {
		// Each renderer built gets its own new model instance, and the manager goes straight to
		// the superclass.
		super(renderManager, new IceArrowProjModel());
	}
	
}
