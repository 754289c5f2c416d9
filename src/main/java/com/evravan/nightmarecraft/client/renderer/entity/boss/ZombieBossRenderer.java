/*
 * Renders the zombie boss by binding ZombieBossModel to the shared monster renderer, so all
 * drawing behaviour comes from that base class.
 */
package com.evravan.nightmarecraft.client.renderer.entity.boss;

import com.evravan.nightmarecraft.client.model.boss.ZombieBossModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class ZombieBossRenderer extends BaseNCMonsterRenderer<ZombieBossEntity> {
	
	public ZombieBossRenderer(EntityRendererManager renderManager) {
		super(renderManager, new ZombieBossModel());
	}	
}
