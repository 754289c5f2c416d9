/*
 * Spawns wind particles on the ground below a flying GryphonEntity or PegasusEntity, more and
 * stronger the lower it flies. update gates on flying. getWindPower finds the first func_200132_m
 * block at most four blocks below, and windParticles sizes the burst from the height above it.
 */
package com.evravan.nightmarecraft.entities.passive.gryphon;

import com.evravan.nightmarecraft.entities.passive.PegasusEntity;

import java.util.Random;

import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class GryphonParticleManager
{	
	private AnimalEntity gryphon;
	private World world;
	private Random random;
	
	private static final BasicParticleType WIND_PARTICLE = ParticleTypes.field_197613_f;
	
	private static final int MAX_WIND_POWER = 5;
	
	public GryphonParticleManager(AnimalEntity gryphon) {
		this.gryphon = gryphon;
		this.world = gryphon.field_70170_p;
		random = world.field_73012_v;
	}
	
	public void update() {
		if ((gryphon instanceof GryphonEntity && ((GryphonEntity) gryphon).isFlying()) 
				|| (gryphon instanceof PegasusEntity && ((PegasusEntity) gryphon).isFlying())) {
			windParticles();
		}
	}
	
	private BlockPos getWindPower(double x, double z) {
		int y = (int) gryphon.func_226278_cu_();
		
		// This scans from y down to y - 4. It returns null when none of those five blocks
		// qualifies, which cancels the burst.
		for (int i = 0; i < MAX_WIND_POWER; i++) {
			BlockPos pos = new BlockPos(x, y - i, z);
			
			if (world.func_180495_p(pos).func_200132_m()) {
				return pos;
			}
		}
		
		return null;
	}
	
	private void windParticles() {
		double x = gryphon.func_226277_ct_();
		double y = gryphon.func_226278_cu_();
		double z = gryphon.func_226281_cx_();
		
		BlockPos ground = getWindPower(x, z);
		
		if (ground == null) {
			return;
		}
		
		if (y - ground.func_177956_o() > MAX_WIND_POWER) {
			return;
		}
		
		// Height h above the block gives power 5 - h, and the loop runs while k < e^power. For h =
		// 2, power is 3 and e^3 ≈ 20.1, so 21 particles with horizontal speeds up to ±0.3. For h =
		// 5, power is 0 and one still particle appears.
		double power = MAX_WIND_POWER - (y - ground.func_177956_o());
		for (int k = 0; k < Math.exp(power); k++) {
			double vx = (random.nextDouble() - 0.5) * power / MAX_WIND_POWER;
			double vz = (random.nextDouble() - 0.5) * power / MAX_WIND_POWER;
			world.func_195594_a(WIND_PARTICLE, x, ground.func_177956_o() + 1, z, vx, 0, vz);
		}
	}
}
