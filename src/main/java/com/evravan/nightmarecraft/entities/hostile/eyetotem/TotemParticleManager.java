/*
 * Draws client-side particles for the totem's beam attacks, using the synced flags as its only
 * input. While the super beam flag is set, a circle effect is re-centred on the totem and
 * advanced. While the tracking flag is set, particles are spawned around the totem with a small
 * random upward speed.
 */
package com.evravan.nightmarecraft.entities.hostile.eyetotem;

import com.evravan.nightmarecraft.entities.effects.ParticleCircleEffect;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import java.util.Random;

import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;

public class TotemParticleManager {

	private EyeEvilTotemEntity totem;
	private World world;
	private Random rand;
	
	private ParticleCircleEffect superBeaming;

	public TotemParticleManager(EyeEvilTotemEntity totem) {
		this.totem = totem;
		this.world = this.totem.field_70170_p;
		this.rand = world.field_73012_v;
		
		superBeaming = new ParticleCircleEffect(world, ParticleTypes.field_197631_x, 0.25f);
		superBeaming.setRadius(1.25f);
	}

	public void update() {
		if (totem.isSuperBeaming()) {
			superBeaming.setStart(totem.func_213303_ch());
			superBeaming.update();
		}

		if (totem.isTrackingBeaming()) {
			// The upward speed is a random float divided by 10, so it falls in the range [0, 0.1).
			EntityHelper.summonParticlesAroundEntity(totem, ParticleTypes.field_197631_x, 2, 0, rand.nextFloat() / 10, 0);
		}
	}
}
