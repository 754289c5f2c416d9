/*
 * Fly manager for the ice dragon; it passes fixed tuning arguments to DragonFlyManager and keeps a
 * typed dragon reference.
 */
package com.evravan.nightmarecraft.entities.hostile.dragon.icedragon;

import com.evravan.nightmarecraft.entities.hostile.dragon.DragonFlyManager;

public class IceDragonFlyManager extends DragonFlyManager {
	protected IceDragonEntity dragon;
	
	public IceDragonFlyManager(IceDragonEntity dragon) {
		super(dragon, -5, 1, 1);
		this.dragon = dragon;
	}
	
	@Override
	public void update() {
		super.update();
	}
}
