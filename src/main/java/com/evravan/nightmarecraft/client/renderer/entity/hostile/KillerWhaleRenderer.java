/*
 * Renders the killer whale by passing a new KillerWhaleModel to the shared water-creature renderer
 * base and adds no behaviour of its own.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.KillerWhaleModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCWaterRenderer;
import com.evravan.nightmarecraft.entities.hostile.KillerWhaleEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class KillerWhaleRenderer extends BaseNCWaterRenderer<KillerWhaleEntity>{
	public KillerWhaleRenderer(EntityRendererManager renderManager) {
		super(renderManager, new KillerWhaleModel());
	}
}
