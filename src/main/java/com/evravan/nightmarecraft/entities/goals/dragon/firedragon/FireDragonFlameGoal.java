/*
 * Randomly scatters fire around a flying, untamed dragon with no cake. func_75250_a passes about
 * once in 40 checks. func_75249_e does all the work in one pass over a sphere of radius 6 centred
 * on the dragon's block position. func_75253_b always returns false.
 */
package com.evravan.nightmarecraft.entities.goals.dragon.firedragon;

import com.evravan.nightmarecraft.entities.hostile.dragon.firedragon.FireDragonEntity;

import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class FireDragonFlameGoal extends Goal {
	private FireDragonEntity dragonEntity;
	private World world;
	private Random rand;
	
	/**
	 * Sphere radius in blocks; the loops scan a cube 13 blocks on each side (2197 positions) and
	 * skip those outside the sphere.
	 */
	private static final int radius = 6;
	
	public FireDragonFlameGoal(FireDragonEntity dragon) {
		this.dragonEntity = dragon;
		this.world = dragon.field_70170_p;
		this.rand = this.world.field_73012_v;
	}

	@Override
	public boolean func_75250_a() {
		// Check if flying before anything else
		if(!dragonEntity.isEntityFlying()) return false;
		
		// Lengthy checks afterwards
		if(rand.nextInt(40) == 0 && !dragonEntity.isTamed() && this.dragonEntity.cake == null) {
			return true;
		}
		
		return false;
	}

	@Override
	public void func_75249_e() {
		BlockPos pos;
		
		for(int i = -radius; i <= radius; i++) {
			for(int j = -radius; j <= radius; j++) {
				for(int k = -radius; k <= radius; k++) {
					// Only positions inside the sphere
					if(!(i*i + j*j + k*k <= radius * radius)) continue;
					
					// Offsets are relative to the dragon's block position, so when it flies high
					// most air positions lack a solid block beneath and get no fire.
					pos = dragonEntity.func_233580_cy_().func_177982_a(i, j, k);
					
					// Random chance so the flames look natural
					if(!(rand.nextInt(40) == 0)) continue;
					
					// Only replace air
					if(world.func_180495_p(pos) != Blocks.field_150350_a.func_176223_P()) continue;
					
					// They must not be floating in air
					if(!world.func_180495_p(pos.func_177977_b()).func_200132_m()) continue;
					
					// Sets fire on the position that passed the sphere test, the random roll, the
					// air check and the solid-block-below check.
					world.func_175656_a(pos, Blocks.field_150480_ab.func_176223_P());
				}
			}
		}
	}

	@Override
	public boolean func_75253_b() {
		return false;
	}
	
}
