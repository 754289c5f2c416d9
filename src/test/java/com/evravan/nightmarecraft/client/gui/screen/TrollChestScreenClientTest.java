/*
 * Places a troll chest and calls use on its block state for the server player, with a hit on its
 * top face. It checks that the server opened a TrollChestContainer and that, after one tick, the
 * client shows a ChestScreen. The finally block closes the container on the server, clears the
 * client screen and sets the block back to air, so later tests in this shared world are not left
 * inside the chest.
 */
package com.evravan.nightmarecraft.client.gui.screen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.containers.TrollChestContainer;
import com.evravan.nightmarecraft.init.ModBlocks;

import net.minecraft.block.Blocks;
import net.minecraft.client.gui.screen.inventory.ChestScreen;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

/** Right-clicking the troll chest opens its chest screen full of (untakeable) notherite. */
class TrollChestScreenClientTest {

	@Test
	void usingTheTrollChestOpensItsScreen() {
		GameStart.client().run(Open.class.getName());
	}

	public static class Open implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = Ui.serverPlayer();
			ServerWorld world = player.func_71121_q();
			// Far from 3, 64, 7 and 9, 64, -4, where the timer and buy station tests in this
			// client place their blocks.
			BlockPos pos = new BlockPos(900, 65, 900);
			world.func_175656_a(pos, ModBlocks.TROLL_CHEST.get().func_176223_P());
			try {
				world.func_180495_p(pos).func_227031_a_(world, player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.UP, pos, false));
				assertTrue(player.field_71070_bA instanceof TrollChestContainer, "the server opened the troll chest's container");
				Ui.tick();
				assertTrue(Ui.screen() instanceof ChestScreen, "the client shows the chest screen");
			} finally {
				player.func_71053_j();
				Ui.mc().func_147108_a(null);
				world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
			}
		}
	}
}
