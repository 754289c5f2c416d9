/*
 * Renders BoarEntity by handing a new BoarModel to BaseNCCreatureRenderer, and every drawing step
 * is inherited from that base class.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.BoarModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.entities.hostile.BoarEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class BoarRenderer extends BaseNCCreatureRenderer<BoarEntity> {
	public BoarRenderer(EntityRendererManager renderManager) {
		super(renderManager, new BoarModel());
	}
}
