/*
 * Drives a tier-2 deathmatch loot chest through its life inside a running game, using the first
 * connected player. Each test hands the game the name of a Runnable, and the assertions run inside
 * it. InGame checks several things in turn: the first tick fills tier-1 loot, the chest opens as a
 * DMChestContainer, its item tier holds while it is open and climbs to the block's tier only once
 * closed, and it refuses to open mid-switch. SavedMidSwitch checks that a tag saved during a
 * switch and read back still lets that switch finish.
 */
package com.evravan.nightmarecraft.deathmatch.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.deathmatch.container.DMChestContainer;
import com.evravan.nightmarecraft.deathmatch.tileentity.DMChestTileEntity;
import com.evravan.nightmarecraft.init.ModBlocks;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class DMChestTest {

	@Test
	void aLootChestFillsOnItsFirstTickOpensAsItsMenuAndRisesATierOnlyWhileClosed() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			// Assumes a player is already connected; the first one listed is the one who uses the
			// chest.
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			BlockPos pos = new BlockPos(44, 70, 40);
			world.func_175656_a(pos, ModBlocks.DM_CHEST_2.get().func_176223_P());
			DMChestTileEntity chest = (DMChestTileEntity) world.func_175625_s(pos);
			// Closes any screen the player has open first, so the later instanceof checks on the
			// open container reflect only this chest.
			player.func_71053_j();
			try {
				// The block is DM_CHEST_2, so the chest's tier is 2, while its item tier starts
				// lower and only moves as the chest is ticked.
				assertEquals(2, chest.getTier());
				// A single direct tick is enough to generate the tier-1 loot, so the chest is no
				// longer empty afterwards.
				chest.func_73660_a();
				assertEquals(1, chest.getItemTier());
				assertFalse(chest.func_191420_l(), "tier-1 loot generated on the first tick");

				use(world, pos, player);
				assertTrue(player.field_71070_bA instanceof DMChestContainer);
				assertTrue(chest.isOpening());
				// 2000 ticks is 100 s at 20 ticks per second, longer than the 89 s wait noted
				// here, so any timed tier change would already have happened if it were allowed
				// while the chest is open.
				tick(chest, 2000); // longer than the longest wait (89 s at 20 per second)
				assertEquals(1, chest.getItemTier(), "no tier change while open");

				player.func_71053_j();
				assertFalse(chest.isOpening(), "closing the screen closes the chest");
				// Ticks until the item tier leaves 1, capped at 2000 so that a chest that never
				// switches fails the next assertion instead of looping forever.
				for (int i = 0; i < 2000 && chest.getItemTier() == 1; i++) chest.func_73660_a();
				assertEquals(2, chest.getItemTier(), "closed, it rises to its block's tier");
				use(world, pos, player);
				// The tier has only just changed, so the chest is still switching and a use must
				// not open the container.
				assertFalse(player.field_71070_bA instanceof DMChestContainer, "it cannot be opened while switching tiers");

				// Another full wait lets the switch finish; the item tier is already at the
				// block's tier 2 and must not go past it.
				tick(chest, 2000);
				assertEquals(2, chest.getItemTier(), "never above its block's tier");
				use(world, pos, player);
				assertTrue(player.field_71070_bA instanceof DMChestContainer, "opens again once the switch is over");
			} finally {
				player.func_71053_j();
				world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
			}
		}

		/**
		 * Uses the block at pos the way a player would: with the main hand, on a hit against the
		 * block's upper face.
		 */
		private static void use(ServerWorld world, BlockPos pos, ServerPlayerEntity player) {
			world.func_180495_p(pos).func_227031_a_(world, player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.UP, pos, false));
		}

		/**
		 * Ticks only this chest, directly and without advancing the world, so nothing else moves
		 * forward meanwhile.
		 */
		private static void tick(DMChestTileEntity chest, int ticks) {
			for (int i = 0; i < ticks; i++) chest.func_73660_a();
		}
	}

	@Test
	void aChestReadBackFromATagSavedMidSwitchOpensOnceTheSwitchIsOver() {
		GameStart.game().run(SavedMidSwitch.class.getName());
	}

	public static class SavedMidSwitch implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			// Uses a different position from InGame's, so the two tests' chests never share a
			// spot.
			BlockPos pos = new BlockPos(46, 70, 40);
			world.func_175656_a(pos, ModBlocks.DM_CHEST_2.get().func_176223_P());
			DMChestTileEntity chest = (DMChestTileEntity) world.func_175625_s(pos);
			try {
				// Uses the same capped loop as InGame to bring the chest into its switch to tier
				// 2.
				for (int i = 0; i < 2000 && chest.getItemTier() == 1; i++) chest.func_73660_a();
				assertFalse(chest.canOpen(), "switching to tier 2");
				// Saves the chest mid-switch, then ticks it 40 more times so the live state moves
				// on before the saved tag is read back over it.
				CompoundNBT saved = chest.func_189515_b(new CompoundNBT());
				InGame.tick(chest, 40);
				chest.func_230337_a_(world.func_180495_p(pos), saved);
				// After the read-back, 40 more ticks must be enough for the restored switch to
				// finish and for the chest to open again.
				InGame.tick(chest, 40);
				assertTrue(chest.canOpen(), "the switch read back ends as any switch does");
			} finally {
				world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
			}
		}
	}
}
