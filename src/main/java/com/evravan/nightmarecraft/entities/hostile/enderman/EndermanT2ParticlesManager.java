/*
 * Spawns client-side particles for the hug and blast attacks, called once per client tick by the
 * entity. The blast effect wins if both particle flags are set.
 */
package com.evravan.nightmarecraft.entities.hostile.enderman;

import com.evravan.nightmarecraft.particles.ParticlesType;

import java.util.Random;

import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class EndermanT2ParticlesManager
{
	protected EnderManT2Entity enderman;
	protected World world;
	protected Random random;
	protected int radius = 10;

	public EndermanT2ParticlesManager(EnderManT2Entity enderman)
	{
		this.enderman = enderman;
		this.world = enderman.field_70170_p;
		this.random = this.world.field_73012_v;
	}

	public void update()
	{
		this.enderman.updateParticles();
		if (this.enderman.isAOE())
		{
			this.updateAOE();
		}
		else if (this.enderman.isHUG())
		{
			this.updateHUG();
		}
	}

	private void updateHUG()
	{
		// Each call spawns 30 particles in a unit cube 7 blocks above the entity. They move along
		// its facing direction scaled to 3, with up to 0.25 jitter per axis.
		Vector3d vec = Vector3d.func_189986_a(this.enderman.field_70125_A, this.enderman.field_70177_z).func_186678_a(3.0D);
		for (int i = 0; i < 30; i++)
		{

			double dx = this.random.nextFloat() - 0.5F;
			double dy = this.random.nextFloat() - 0.5F;
			double dz = this.random.nextFloat() - 0.5F;
			double vx = (this.random.nextFloat() - 0.5F) / 2;
			double vy = (this.random.nextFloat() - 0.5F) / 2;
			double vz = (this.random.nextFloat() - 0.5F) / 2;
			this.world.func_195594_a(ParticlesType.aoeBlast, this.enderman.func_226277_ct_() + dx, this.enderman.func_226278_cu_() + 7 + dy,
					this.enderman.func_226281_cx_() + dz, vec.field_72450_a + vx, vy, vec.field_72449_c + vz);
		}

	}

	private void updateAOE()
	{
		for (int i = 0; i < 100; i++)
		{
			// Offsets fall in [-10.5, 9.5) and only points inside radius 10 are kept. For example,
			// (8.2, 6.1) gives 104.45 > 100 and is skipped. Kept particles start 14.5 up and fall
			// at 0.5 to 1.5.
			double x = this.random.nextInt(this.radius * 2) - this.radius + (this.random.nextDouble() - 0.5D);
			double z = this.random.nextInt(this.radius * 2) - this.radius + (this.random.nextDouble() - 0.5D);
			if ((x * x) + (z * z) < this.radius * this.radius)
			{
				double y = this.enderman.func_226278_cu_() + 14.5;
				double vy = this.random.nextDouble() + 0.5;
				this.world.func_195594_a(ParticlesType.aoeBlast, this.enderman.func_226277_ct_() + x, y, this.enderman.func_226281_cx_() + z, 0.0D,	-vy, 0.0D);
			}
		}

	}

}
