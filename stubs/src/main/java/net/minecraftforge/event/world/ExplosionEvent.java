// Stand-in for Minecraft Forge 1.16.5: ExplosionEvent, fired when an explosion starts (cancelable) and when it has found what it hits.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class ExplosionEvent extends Event {
	private final World world;
	private final Explosion explosion;

	public ExplosionEvent(World world, Explosion explosion) {
		this.world = world;
		this.explosion = explosion;
	}

	public World getWorld() {
		return world;
	}

	public Explosion getExplosion() {
		return explosion;
	}

	/** Before the explosion does anything; canceling stops it. */
	@Cancelable
	public static class Start extends ExplosionEvent {
		public Start(World world, Explosion explosion) {
			super(world, explosion);
		}
	}

	/** After the explosion found the blocks and entities it affects; listeners may remove some. */
	public static class Detonate extends ExplosionEvent {
		private final List<BlockPos> affectedBlocks;
		private final List<Entity> entityList;

		public Detonate(World world, Explosion explosion, List<BlockPos> affectedBlocks, List<Entity> entityList) {
			super(world, explosion);
			this.affectedBlocks = affectedBlocks;
			this.entityList = entityList;
		}

		public List<BlockPos> getAffectedBlocks() {
			return affectedBlocks;
		}

		public List<Entity> getAffectedEntities() {
			return entityList;
		}
	}
}
