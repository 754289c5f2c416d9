/*
 * Adaptor for an entity that flashlights can light: it tracks the TorchLightAdaptor instances
 * lighting it in a concurrent set and reports level 0 itself.
 */
package com.evravan.nightmarecraft.client.lightadaptors;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.Entity;

public class TorchReceiverAdaptor extends BaseAdaptor {
	
	private final Set<TorchLightAdaptor> litBy = ConcurrentHashMap.newKeySet();
	
	public TorchReceiverAdaptor(Entity entity) {
		super(entity);
	}
	
	public void addLight(TorchLightAdaptor torch) {
		litBy.add(torch);
	}
	
	public void removeLight(TorchLightAdaptor torch) {
		litBy.remove(torch);
	}

	@Override
	public int getLightLevel() {
		// Calling each torch's getLightLevel repositions or dims that torch's helper chain; the
		// returned values are ignored.
		for(TorchLightAdaptor tla : litBy) {
			tla.getLightLevel();
		}
		return 0;
	}
	
	@Override
	public void kill() {
		litBy.clear();
		super.kill();		
	}

}
