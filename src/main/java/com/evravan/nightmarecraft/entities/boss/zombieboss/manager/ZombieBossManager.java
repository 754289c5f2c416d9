package com.evravan.nightmarecraft.entities.boss.zombieboss.manager;

import com.evravan.nightmarecraft.entities.boss.BossManager;
import com.evravan.nightmarecraft.entities.boss.zombieboss.ZombieBossEntity;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * Shared base for zombie boss managers: holds the boss and finds positions inside its arena.
 */
public abstract class ZombieBossManager extends BossManager
{
	// Core things for the boss
	protected ZombieBossEntity boss;

	// Radius of the boss's arena around its spawn position
	public static final int zoneRadius = 100;

	protected ZombieBossManager(ZombieBossEntity boss, World world) {
		super(boss, world);

		this.boss = boss;
	}

	/**
	 * Returns the zones radius
	 */
	public int getZoneRadius()
	{
		return zoneRadius;
	}

	/**
	 * Returns an AABB encompassing the entirety of the bosses battle arena
	 */
	protected AxisAlignedBB getRadiusBox()
	{
		// The ±100 is a literal and matches zoneRadius only by value. The box is a 200-block cube
		// around the spawn position.
		return new AxisAlignedBB(boss.getSpawnPos().func_72441_c(-100, -100, -100),
			boss.getSpawnPos().func_72441_c(100, 100, 100));
	}

	/**
	 * Returns a random position around the center with the offset given within the boss's zone,
	 * or null if none was found
	 *
	 * @param center the position to search around
	 * @param radius the horizontal search radius
	 */
	protected Vector3d getPosAroundCenter(Vector3d center, int radius)
	{
		// Up to 25 random tries before returning null.
		for (int i = 0; i < 25; i++)
		{
			// x and z are uniform in [center - radius, center + radius).
			double posX = center.func_82615_a() + (rand.nextDouble() - 0.5D) * (double) (radius * 2);
			double posY = center.func_82617_b() + 40;
			double posZ = center.func_82616_c() + (rand.nextDouble() - 0.5D) * (double) (radius * 2);
			Vector3d pos = new Vector3d(posX, posY, posZ);

			// Allows to find a position that's above ground in the boss's zone
			if (
				EntityHelper.isPosInRadius(pos, boss.getSpawnPos(), getZoneRadius()))
			{
				// The surface search starts 60 blocks above the center: 40 from posY plus 20 here.
				Vector3d p = EntityHelper.getSurfaceLevel(world, pos.func_72441_c(0, 20, 0));

				if (p != null && p.func_82617_b() > 0 && world.func_180495_p(new BlockPos(p))
					.func_204520_s()
					.func_206888_e())
				{
					return p;
				}
			}
		}

		return null;
	}
}
