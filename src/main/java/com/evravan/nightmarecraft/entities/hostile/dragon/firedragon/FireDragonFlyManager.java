/*
 * Fly manager for the fire dragon that passes fixed tuning arguments to DragonFlyManager and keeps
 * a typed dragon reference.
 */
package com.evravan.nightmarecraft.entities.hostile.dragon.firedragon;

import com.evravan.nightmarecraft.entities.hostile.dragon.DragonFlyManager;

public class FireDragonFlyManager extends DragonFlyManager {
	protected FireDragonEntity dragon;
	
	public FireDragonFlyManager(FireDragonEntity dragon) {
		super(dragon, -5, 1, 1);
		this.dragon = dragon;
	}
}
