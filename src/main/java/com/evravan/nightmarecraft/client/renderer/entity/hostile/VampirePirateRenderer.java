/*
 * Renders the vampire pirate by giving a new VampirePirateModel to the shared Geo renderer base,
 * which handles every rendering step.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.VampirePirateModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseGeoEntityRenderer;
import com.evravan.nightmarecraft.entities.hostile.VampirePirateEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class VampirePirateRenderer extends BaseGeoEntityRenderer<VampirePirateEntity>{
	public VampirePirateRenderer(EntityRendererManager renderManager) {
		super(renderManager, new VampirePirateModel());
	}
}
