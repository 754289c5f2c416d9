/*
 * Draws an eye totem's beam particles on each update call. A circle of particles follows the totem
 * while it is super-beaming, and loose particles appear around it while it is tracking. The world
 * and random source come from the totem once, in the constructor.
 */
package com.evravan.nightmarecraft.entities.hostile.totem;

import com.evravan.nightmarecraft.entities.effects.ParticleCircleEffect;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.eyetotem.EyeEvilTotemEntity;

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
		this.world = totem.field_70170_p;
		this.rand = world.field_73012_v;

		superBeaming = new ParticleCircleEffect(world, ParticleTypes.field_197631_x, 0.25f);
		superBeaming.setRadius(1.25f);
	}

	public void update() {

		if (totem.isSuperBeaming()) {
			// The circle is recentred on the totem before each draw, so it stays with a moving
			// totem. Both effects can run in the same call.
			superBeaming.setStart(totem.func_213303_ch());
			superBeaming.update();
		}

		if (totem.isTrackingBeaming())
			EntityHelper.summonParticlesAroundEntity(totem, ParticleTypes.field_197631_x, 2, 0, rand.nextFloat() / 10f,
					0);
	}

}
