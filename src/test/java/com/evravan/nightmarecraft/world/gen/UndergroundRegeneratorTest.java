/*
 * Places marker blocks and their neighbours in the overworld, queues one regeneration and stops
 * it, then queues a second one through the regenerate_caves command. The tick calls give the
 * queued chunks time to be processed. Place and Regenerated run inside the game, before and after.
 * The stopped box near 3300 must keep its marker. The 3200 box must lose both markers and its
 * top-layer roof block but keep the block that is not a marker.
 */
package com.evravan.nightmarecraft.world.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** Regeneration refills only the marker blocks of the queued chunks and clears the roof; stop drops the queue. */
class UndergroundRegeneratorTest {

	/**
	 * These lie inside the 3200..3216 box of the second command; STOPPED_MARKER lies in the
	 * 3296..3312 box that is stopped.
	 */
	static final BlockPos MARKER_LOW = new BlockPos(3204, 20, 3204);
	static final BlockPos MARKER_HIGH = new BlockPos(3204, 100, 3204);
	static final BlockPos KEPT = new BlockPos(3205, 100, 3204);
	/**
	 * Y 255 is the box's top layer, which regeneration clears.
	 */
	static final BlockPos ROOF = new BlockPos(3206, 255, 3206);
	static final BlockPos STOPPED_MARKER = new BlockPos(3300, 40, 3300);

	@Test
	void markersAreRefilledAndTheRoofClearedUnlessStopped() {
		Game game = GameStart.game();
		game.run(Place.class.getName());
		game.command("/nightmarecraft regenerate_caves 3296 0 3296 3312 255 3312");
		// The stop comes before any tick, so the first queue is dropped before any of it is
		// processed.
		game.command("/nightmarecraft regenerate_caves stop");
		game.tick(2);
		game.command("/nightmarecraft regenerate_caves 3200 0 3200 3216 255 3216");
		game.tick(2);
		game.run(Regenerated.class.getName());
	}

	static ServerWorld overworld() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	/** Runs inside the game. */
	public static class Place implements Runnable {
		@Override
		public void run() {
			ServerWorld world = overworld();
			world.func_175656_a(MARKER_LOW, Blocks.field_204405_jF.func_176223_P());
			world.func_175656_a(MARKER_HIGH, Blocks.field_204405_jF.func_176223_P());
			world.func_175656_a(KEPT, Blocks.field_150347_e.func_176223_P());
			world.func_175656_a(ROOF, Blocks.field_196807_gj.func_176223_P());
			world.func_175656_a(STOPPED_MARKER, Blocks.field_204405_jF.func_176223_P());
		}
	}

	/** Runs inside the game. */
	public static class Regenerated implements Runnable {
		@Override
		public void run() {
			ServerWorld world = overworld();
			assertNotEquals(Blocks.field_204405_jF, world.func_180495_p(MARKER_LOW).func_177230_c());
			assertNotEquals(Blocks.field_204405_jF, world.func_180495_p(MARKER_HIGH).func_177230_c());
			assertEquals(Blocks.field_150347_e, world.func_180495_p(KEPT).func_177230_c(), "only marker blocks are refilled");
			assertEquals(Blocks.field_150350_a, world.func_180495_p(ROOF).func_177230_c(), "roof blocks on the top layer are cleared");
			assertEquals(Blocks.field_204405_jF, world.func_180495_p(STOPPED_MARKER).func_177230_c(), "a stopped queue regenerates nothing");
		}
	}
}
