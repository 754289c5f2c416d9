/*
 * Places a stone block and a water block in the player's chunk and runs clear_chunk twice. With
 * false, the stone becomes the same block the check at 403 expects, and the water stays. With
 * true, the water is removed as well. The three Runnables run inside the game in this order, and
 * each recomputes the two positions from where the player Dev stands.
 */
package com.evravan.nightmarecraft.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class ClearChunkCommandTest {

	@Test
	void clearingTheChunkRemovesBlocksButKeepsWaterUnlessAsked() {
		Game game = GameStart.game();
		game.run(PlaceStoneAndWater.class.getName());
		// An empty reply is also part of the expected behaviour of clear_chunk false.
		assertEquals("", game.command("/nightmarecraft clear_chunk false"));
		game.run(StoneGoneWaterKept.class.getName());
		game.command("/nightmarecraft clear_chunk true");
		game.run(WaterGone.class.getName());
	}

	/** A stone and a water block in the chunk the player Dev stands in (y 3 and 4). */
	static BlockPos[] spots() {
		ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
		ChunkPos chunk = new ChunkPos(dev.func_233580_cy_());
		return new BlockPos[] { new BlockPos(chunk.func_180334_c() + 1, 3, chunk.func_180333_d() + 1),
				new BlockPos(chunk.func_180334_c() + 2, 4, chunk.func_180333_d() + 2) };
	}

	static ServerWorld world() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev").func_71121_q();
	}

	public static class PlaceStoneAndWater implements Runnable {
		@Override
		public void run() {
			BlockPos[] spots = spots();
			world().func_180501_a(spots[0], Blocks.field_150348_b.func_176223_P(), 3);
			world().func_180501_a(spots[1], Blocks.field_150355_j.func_176223_P(), 3);
		}
	}

	public static class StoneGoneWaterKept implements Runnable {
		@Override
		public void run() {
			BlockPos[] spots = spots();
			assertEquals(Blocks.field_150350_a, world().func_180495_p(spots[0]).func_177230_c());
			assertEquals(Blocks.field_150355_j, world().func_180495_p(spots[1]).func_177230_c());
		}
	}

	public static class WaterGone implements Runnable {
		@Override
		public void run() {
			assertEquals(Blocks.field_150350_a, world().func_180495_p(spots()[1]).func_177230_c());
		}
	}
}
