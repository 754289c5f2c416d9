/*
 * Checks that a tier-1 cow spawner placed at 900, 64, 900 produces cows within 25 ticks. Place
 * first asserts there are no cows within 6 blocks, so any cows Check then finds came from the
 * spawner.
 */
package com.evravan.nightmarecraft.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModBlocks;

import host.boot.Game;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A tier-1 cow spawner spawns cows around it, with no player anywhere near. */
class AnimalSpawnerJobTest {

	static final BlockPos POS = new BlockPos(900, 64, 900);

	@Test
	void aCowSpawnerFarFromEveryPlayerSpawnsCows() {
		Game game = GameStart.game();
		game.run(Place.class.getName());
		game.tick(25);
		game.run(Check.class.getName());
	}

	static ServerWorld world() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	public static class Place implements Runnable {
		@Override
		public void run() {
			world().func_175656_a(POS, ModBlocks.COW_TIER_1_SPAWNER.get().func_176223_P());
			// The box is the block grown by 6 on every side, the same area Check counts in.
			assertEquals(0, world().func_217357_a(CowEntity.class, new AxisAlignedBB(POS).func_186662_g(6)).size());
		}
	}

	public static class Check implements Runnable {
		@Override
		public void run() {
			List<CowEntity> cows = world().func_217357_a(CowEntity.class, new AxisAlignedBB(POS).func_186662_g(6));
			assertTrue(cows.size() > 0, "cows spawned around the spawner");
			// The class query also matches subclasses of CowEntity, so each entity's exact type is
			// compared with the vanilla cow type.
			assertTrue(cows.stream().allMatch(cow -> cow.func_200600_R() == net.minecraft.entity.EntityType.field_200796_j), "tier 1 spawns vanilla cows");
		}
	}
}
