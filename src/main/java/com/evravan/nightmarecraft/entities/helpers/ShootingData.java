/*
 * Copies one FirearmItem's stats into mutable per-instance fields, so ammo and values can change
 * without touching the item.
 */
package com.evravan.nightmarecraft.entities.helpers;

import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;

public class ShootingData {
	public int maxAmmo;
	public int reloadTime;
	public int currentAmmo;
	public int distance;
	public float inAccuracy;
	public float recoilMultiplier;
	public int fireRate;
	public float damage;

	public ShootingData(FirearmItem weapon) {
		this.maxAmmo = weapon.getMaxAmmo();
		this.distance = weapon.distance;
		this.inAccuracy = weapon.inAccuracy;
		this.recoilMultiplier = weapon.recoilMultiplier;
		this.damage = weapon.damage;
		this.fireRate = weapon.getFireRate();
		this.reloadTime = weapon.reloadTime;
		// Starts fully loaded.
		currentAmmo = maxAmmo;
	}

}
