/*
 * Draws the BigNetEntity projectile through GeckoLib's projectile renderer. All geometry, texture
 * and animation come from a BigNetEntityModel created per renderer.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.other.BigNetEntityModel;
import com.evravan.nightmarecraft.entities.projectile.BigNetEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

import software.bernie.geckolib3.renderers.geo.GeoProjectilesRenderer;

public class BigNetEntityRenderer extends GeoProjectilesRenderer<BigNetEntity> {

	public BigNetEntityRenderer(EntityRendererManager renderManager) {
		super(renderManager, new BigNetEntityModel());
	}
	
}
