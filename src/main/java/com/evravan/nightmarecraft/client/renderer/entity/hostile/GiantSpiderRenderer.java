/*
 * Renders GiantSpiderEntity by giving a new GiantSpiderModel to BaseNCMonsterRenderer, which
 * supplies all of the drawing behaviour.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.GiantSpiderModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.GiantSpiderEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class GiantSpiderRenderer extends BaseNCMonsterRenderer<GiantSpiderEntity> {
	public GiantSpiderRenderer(EntityRendererManager renderManager) {
		super(renderManager, new GiantSpiderModel());
	}
}
