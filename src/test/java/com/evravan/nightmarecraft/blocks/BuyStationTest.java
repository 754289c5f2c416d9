/*
 * Exercises a tier-1 buy station, three blocks tall above its base position, using the first
 * player on the server. InGame removes the station tag, clears the inventory, places the station
 * and uses its top part twice. The first use only shows help, adds the tag and moves the spawn;
 * the second opens the trading menu, where shift-clicks buy and sell for coins. Break checks that
 * breaking the top part in survival removes all three parts and drops a single item. Each step's
 * finally restores mode and coins and clears the parts, and InGame also removes the tag again.
 */
package com.evravan.nightmarecraft.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.coins.CoinsCap;
import com.evravan.nightmarecraft.containers.BuyStationContainer;
import com.evravan.nightmarecraft.nmc_za.NMCZABlocks;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

class BuyStationTest {

	@Test
	void theFirstUseShowsTheBookThenTheStationBuysAndSellsForZaCoinsAndSetsTheSpawn() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			player.func_71033_a(GameType.ADVENTURE);
			// Removing the tag makes the next use count as the first.
			player.func_184197_b("buy_station_used");
			player.field_71071_by.func_174888_l();
			player.func_71053_j();
			player.func_70634_a(48.5, 70, 37.5);
			BlockPos pos = new BlockPos(48, 70, 40);
			BlockState state = NMCZABlocks.BUY_STATION_TIER_1.func_176223_P();
			world.func_175656_a(pos, state);
			// The block's hook for placement by a player is called by hand with an empty stack, as
			// placing from the item would; the tests then use and break the part two blocks up.
			state.func_177230_c().func_180633_a(world, pos, state, player, ItemStack.field_190927_a);
			BlockPos top = pos.func_177981_b(2);
			try {
				use(world, top, player);
				assertFalse(player.field_71070_bA instanceof BuyStationContainer, "first use: the help book only");
				assertTrue(player.func_184216_O().contains("buy_station_used"));
				// The player stands at 48.5, 70, 37.5, whose block position is 48, 70, 37.
				assertEquals(new BlockPos(48, 70, 37), player.func_241140_K_(), "the spawn moves to the player at the station");

				use(world, top, player);
				assertTrue(player.field_71070_bA instanceof BuyStationContainer, "the top part opens the bottom's station");
				Container menu = player.field_71070_bA;

				// Tier 1 (buy_station.json): slot 19 iron sword buy 10 / sell 4, slot 20 iron chestplate buy 40.
				CoinsCap.setCoins(player, 30);
				// 30 coins less the sword's buy price of 10 leaves the 20 asserted next.
				menu.func_184996_a(19, 0, ClickType.QUICK_MOVE, player);
				assertEquals(20, CoinsCap.getCoins(player));
				assertEquals(Items.field_151040_l, player.field_71071_by.func_70301_a(9).func_77973_b(), "bought into the first free slot");
				assertEquals(Items.field_151040_l, menu.func_75139_a(19).func_75211_c().func_77973_b(), "the ware stays on offer");

				// The chestplate costs 40 and the player has 20, so this shift-click buys nothing.
				menu.func_184996_a(20, 0, ClickType.QUICK_MOVE, player);
				assertEquals(20, CoinsCap.getCoins(player), "40 is more than 20 coins");
				menu.func_184996_a(20, 0, ClickType.PICKUP, player);
				assertTrue(player.field_71071_by.func_70445_o().func_190926_b(), "only shift-clicks trade; wares cannot be picked up");

				// Selling returns 4 coins, so 20 becomes 24 and inventory slot 9 is empty again.
				menu.func_184996_a(54, 0, ClickType.QUICK_MOVE, player); // the sword, now in the player's first main slot
				assertEquals(24, CoinsCap.getCoins(player));
				assertTrue(player.field_71071_by.func_70301_a(9).func_190926_b());
			} finally {
				player.func_71053_j();
				player.func_184197_b("buy_station_used");
				CoinsCap.setCoins(player, 0);
				player.func_71033_a(GameType.SURVIVAL);
				for (int i = 2; i >= 0; i--) world.func_175656_a(pos.func_177981_b(i), Blocks.field_150350_a.func_176223_P());
			}
		}

		private static void use(ServerWorld world, BlockPos pos, ServerPlayerEntity player) {
			// Activates the block at pos as a main-hand click on the centre of its top face.
			world.func_180495_p(pos).func_227031_a_(world, player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.UP, pos, false));
		}
	}

	@Test
	void aSurvivalBreakOfTheTopTakesTheWholeStationAndDropsOne() {
		GameStart.game().run(Break.class.getName());
	}

	public static class Break implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			player.func_71033_a(GameType.SURVIVAL);
			player.func_70634_a(52.5, 70, 37.5);
			BlockPos pos = new BlockPos(52, 70, 40);
			BlockState state = NMCZABlocks.BUY_STATION_TIER_1.func_176223_P();
			world.func_175656_a(pos, state);
			state.func_177230_c().func_180633_a(world, pos, state, player, ItemStack.field_190927_a);
			// Three blocks around the base, enough to reach the top part at pos+2 and count the
			// drop.
			AxisAlignedBB around = new AxisAlignedBB(pos).func_186662_g(3);
			try {
				// Breaks only the top part, two blocks above the base, as a survival player would.
				player.field_71134_c.func_180237_b(pos.func_177981_b(2));
				for (int i = 0; i < 3; i++) assertTrue(world.func_180495_p(pos.func_177981_b(i)).func_196958_f(), "part " + i + " is gone");
				assertEquals(1, world.func_217357_a(ItemEntity.class, around).size(), "one station dropped");
			} finally {
				for (int i = 2; i >= 0; i--) world.func_175656_a(pos.func_177981_b(i), Blocks.field_150350_a.func_176223_P());
				// Dropped items are removed so later tests that count items nearby find none from
				// this one.
				world.func_217357_a(ItemEntity.class, around).forEach(ItemEntity::func_70106_y);
			}
		}
	}
}
