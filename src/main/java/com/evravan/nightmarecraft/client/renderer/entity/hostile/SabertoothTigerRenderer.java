/*
 * Renders the sabertooth tiger by passing a new SabertoothTigerModel to the shared monster
 * renderer base; no rendering step is changed here.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.SabertoothTigerModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.SabertoothTigerEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class SabertoothTigerRenderer extends BaseNCMonsterRenderer<SabertoothTigerEntity> {
	public SabertoothTigerRenderer(EntityRendererManager renderManager) {
		super(renderManager, new SabertoothTigerModel());
	}
}
