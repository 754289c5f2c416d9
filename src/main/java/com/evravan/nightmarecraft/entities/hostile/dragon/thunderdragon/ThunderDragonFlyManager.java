/*
 * Sets up the base fly manager for the thunder dragon with fixed constructor values and replaces
 * its wing sound with thunder_dragon_wing_flap from SoundInit.
 */
package com.evravan.nightmarecraft.entities.hostile.dragon.thunderdragon;

import com.evravan.nightmarecraft.entities.hostile.dragon.DragonFlyManager;
import com.evravan.nightmarecraft.entities.sounds.AmbientSound;
import com.evravan.nightmarecraft.init.SoundInit;

public class ThunderDragonFlyManager extends DragonFlyManager {

	protected ThunderDragonEntity dragon;

	public ThunderDragonFlyManager(ThunderDragonEntity dragon) {
		super(dragon, -5, 1, 1);
		this.dragon = dragon;
		soundWing = new AmbientSound(dragon, 180, SoundInit.soundMap.get("thunder_dragon_wing_flap"), 1);
	}

}
