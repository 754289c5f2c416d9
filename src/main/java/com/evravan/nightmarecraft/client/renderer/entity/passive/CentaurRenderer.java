/*
 * Renders the centaur by passing a new CentaurModel to BaseNCCreatureRenderer, which does all the
 * drawing; this class changes no render type, no rotation and no field_76989_e value.
 */
package com.evravan.nightmarecraft.client.renderer.entity.passive;

import com.evravan.nightmarecraft.client.model.passive.CentaurModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.passive.CentaurEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class CentaurRenderer extends BaseNCCreatureRenderer<CentaurEntity> {
	public CentaurRenderer(final EntityRendererManager renderManager) {
		super(renderManager, new CentaurModel());
	}
}
