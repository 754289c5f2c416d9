/*
 * Wraps one TorchLightEntity and reports whatever level its torch last set; kill zeroes that level
 * and drops the reference before the base cleanup.
 */
package com.evravan.nightmarecraft.client.lightadaptors;

import net.minecraft.entity.Entity;

public class PartialLightAdaptor extends BaseAdaptor {
	
	TorchLightAdaptor.TorchLightEntity light;
	
	public PartialLightAdaptor(Entity entity) {
		super(entity);
		light = (TorchLightAdaptor.TorchLightEntity) entity;
	}
	
	@Override
	public int getLightLevel() {
		return light.getLightLevel();
	}
	
	@Override
	public void kill() {
		light.setLightLevel(0);
		light = null;
		super.kill();
	}
	
}
