// Stand-in for Minecraft Forge 1.16.5: LivingSpawnEvent, fired around a mob spawning; CheckSpawn's result allows or denies the spawn.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Event;

public class LivingSpawnEvent extends LivingEvent {
	private final IWorld world;
	private final double x;
	private final double y;
	private final double z;

	public LivingSpawnEvent(MobEntity entity, IWorld world, double x, double y, double z) {
		super(entity);
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public IWorld getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	@Event.HasResult
	public static class CheckSpawn extends LivingSpawnEvent {
		private final SpawnReason reason;

		/**
		 * This stub carries no spawner, unlike Forge, whose CheckSpawn also takes the spawner
		 * (null when none) and offers isSpawner and getSpawner.
		 */
		public CheckSpawn(MobEntity entity, IWorld world, double x, double y, double z, SpawnReason reason) {
			super(entity, world, x, y, z);
			this.reason = reason;
		}

		public SpawnReason getSpawnReason() {
			return reason;
		}
	}
}
