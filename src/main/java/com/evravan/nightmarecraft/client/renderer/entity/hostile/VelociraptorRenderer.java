/*
 * Renders the velociraptor by giving a new VelociraptorModel to the shared monster renderer base,
 * which handles every rendering step.
 */
package com.evravan.nightmarecraft.client.renderer.entity.hostile;

import com.evravan.nightmarecraft.client.model.hostile.VelociraptorModel;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCMonsterRenderer;
import com.evravan.nightmarecraft.entities.hostile.VelociraptorEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;

public class VelociraptorRenderer extends BaseNCMonsterRenderer<VelociraptorEntity>{
	public VelociraptorRenderer(EntityRendererManager renderManager) {
		super(renderManager, new VelociraptorModel());
	}
}
