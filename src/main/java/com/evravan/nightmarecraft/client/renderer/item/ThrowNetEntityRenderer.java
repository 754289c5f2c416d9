/*
 * Draws the ThrowNetEntity projectile through GeckoLib's projectile renderer. All geometry,
 * texture and animation come from a ThrowNetEntityModel created per renderer.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.other.ThrowNetEntityModel;
import com.evravan.nightmarecraft.entities.projectile.ThrowNetEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class ThrowNetEntityRenderer extends GeoProjectilesRenderer<ThrowNetEntity> {

	public ThrowNetEntityRenderer(EntityRendererManager renderManager) {
		super(renderManager, new ThrowNetEntityModel());
	}

}
