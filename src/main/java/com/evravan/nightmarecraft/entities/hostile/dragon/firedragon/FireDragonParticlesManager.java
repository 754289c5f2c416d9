/*
 * Adds calamity particles to the base dragon particle update: on about half of the updates, it
 * sprays a burst of rising particles from a random surface spot near the dragon.
 */
package com.evravan.nightmarecraft.entities.hostile.dragon.firedragon;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.dragon.DragonParticlesManager;

import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;

public class FireDragonParticlesManager extends DragonParticlesManager {
	protected FireDragonEntity dragon;
	
	public FireDragonParticlesManager(FireDragonEntity dragon) {
		super(dragon);
		this.dragon = dragon;
	}

	@Override
	public void update() {
		// Base particles always run; the calamity burst is layered on top only while the dragon is
		// in calamity.
		super.update();
		if (this.dragon.isCalamity()) {
			this.updateCalamityParticles();
		}
	}
	
	private void updateCalamityParticles() {
		// A coin flip on the world's random halves the burst rate.
		if (this.world.field_73012_v.nextBoolean()) {
			// A surface position within range 32 of the dragon's block position becomes the burst
			// origin.
			BlockPos start = EntityHelper.getRandomPosSurface(this.world, this.random, this.dragon.func_233580_cy_(), 32);
			for (int i=0; i<50; i++) {
				double x = start.func_177958_n() + this.random.nextDouble();
				double z = start.func_177952_p() + this.random.nextDouble();
				// Fifty particles are spread inside the origin block's X/Z cell. They start at its
				// Y and move straight up at 1 to 2 blocks per tick.
				this.world.func_195594_a(ParticleTypes.field_197631_x, x, start.func_177956_o(), z, 0, 1 + this.random.nextDouble(), 0);
			}
		}
	}
}
