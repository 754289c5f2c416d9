package com.evravan.nightmarecraft.containers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModBlocks;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The enchanter moves a book's enchantment onto a pickaxe, but never Fortune, which the mod bans. */
class EnchanterJobTest {

	@Test
	void theEnchanterAppliesEfficiencyButNotFortune() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			assertEquals(1, EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, result(Enchantments.field_185305_q)));
			assertTrue(result(Enchantments.field_185308_t).func_190926_b(), "a Fortune book gives no result");
		}

		/** The result slot once a pickaxe, lapis and a level I book are put in, with the shelves' power the server sends. */
		static ItemStack result(Enchantment enchantment) {
			// Built over the first online player's inventory with window id 0 and never opened for
			// the player, so only its slots are exercised.
			EnchanterContainer enchanter = new EnchanterContainer(0, ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0).field_71071_by);
			// Sets the shelf power to 75, the same count AmongBookshelves builds with real
			// shelves, so no blocks are needed.
			enchanter.setCurrent(75);
			enchanter.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151046_w));
			enchanter.func_75139_a(2).func_75215_d(new ItemStack(Items.field_196128_bn, 3));
			// The book goes in last and slot 3 is read straight after with no tick, so the result
			// must be filled by the slot change itself.
			enchanter.func_75139_a(0).func_75215_d(EnchantedBookItem.func_92111_a(new EnchantmentData(enchantment, 1)));
			return enchanter.func_75139_a(3).func_75211_c();
		}
	}

	/** The enchanter placed among 75 bookshelves finds their power: Efficiency goes onto the pickaxe, Fortune never. */
	@Test
	void theEnchanterAmongBookshelvesFindsTheirPower() {
		GameStart.game().run(AmongBookshelves.class.getName());
	}

	public static class AmongBookshelves implements Runnable {
		/**
		 * The table sits at -700, 64, -700; the shelves then fill x -698 to -694, y 64 to 66 and z
		 * -702 to -698.
		 */
		static final BlockPos TABLE = new BlockPos(-700, 64, -700);

		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			world.func_175656_a(TABLE, ModBlocks.ENCHANTING_TABLE.get().func_176223_P());
			// Offsets give 5 x-columns, 5 z-rows and 3 layers, 75 distinct spots: i = 37 gives x 2
			// + 2 = 4, y 37 / 25 = 1, z -2 + 7 % 5 = 0.
			for (int i = 0; i < 75; i++) world.func_175656_a(TABLE.func_177982_a(2 + i % 5, i / 25, -2 + i / 5 % 5), Blocks.field_150342_X.func_176223_P());
			try {
				// Uses the table as the player would, with the main hand on its UP face at the
				// table's position; the cast below relies on this opening the EnchanterContainer.
				world.func_180495_p(TABLE).func_227031_a_(world, player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(TABLE), Direction.UP, TABLE, false));
				// The cast throws if the use opened anything else, failing the test.
				EnchanterContainer enchanter = (EnchanterContainer) player.field_71070_bA;
				// 75 shows every placed shelf counted, the top layer at y + 2 and columns out to x
				// + 6 included.
				assertEquals(75, enchanter.getCurrentShelves());
				assertEquals(1, EnchantmentHelper.func_77506_a(Enchantments.field_185305_q, put(enchanter, Enchantments.field_185305_q)));
				assertTrue(put(enchanter, Enchantments.field_185308_t).func_190926_b(), "a Fortune book gives no result");
				// Empties the three input slots before the closing call, so no pickaxe, lapis or
				// book is left in them when the container closes.
				for (int slot = 0; slot < 3; slot++) enchanter.func_75139_a(slot).func_75215_d(ItemStack.field_190927_a);
				player.func_71053_j();
			} finally {
				// The finally block removes the 75 shelves at the same offsets and then the table,
				// so the blocks go even when an assertion fails.
				for (int i = 0; i < 75; i++) world.func_217377_a(TABLE.func_177982_a(2 + i % 5, i / 25, -2 + i / 5 % 5), false);
				world.func_217377_a(TABLE, false);
			}
		}

		static ItemStack put(EnchanterContainer enchanter, Enchantment enchantment) {
			// Slot 0 is emptied first, so the book set below is a fresh change even when an
			// earlier call left a book there.
			enchanter.func_75139_a(0).func_75215_d(ItemStack.field_190927_a);
			enchanter.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151046_w));
			enchanter.func_75139_a(2).func_75215_d(new ItemStack(Items.field_196128_bn, 3));
			enchanter.func_75139_a(0).func_75215_d(EnchantedBookItem.func_92111_a(new EnchantmentData(enchantment, 1)));
			return enchanter.func_75139_a(3).func_75211_c();
		}
	}

	/** A Fortune book put in place of an Efficiency one takes the Efficiency result away. */
	@Test
	void swappingTheBookForAFortuneOneEmptiesTheResult() {
		GameStart.game().run(BookSwapped.class.getName());
	}

	public static class BookSwapped implements Runnable {
		@Override
		public void run() {
			EnchanterContainer enchanter = new EnchanterContainer(0, ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0).field_71071_by);
			enchanter.setCurrent(75);
			enchanter.func_75139_a(1).func_75215_d(new ItemStack(Items.field_151046_w));
			enchanter.func_75139_a(2).func_75215_d(new ItemStack(Items.field_196128_bn, 3));
			enchanter.func_75139_a(0).func_75215_d(EnchantedBookItem.func_92111_a(new EnchantmentData(Enchantments.field_185305_q, 1)));
			assertFalse(enchanter.func_75139_a(3).func_75211_c().func_190926_b(), "an Efficiency book gives a result");
			// Setting slot 0 again replaces the Efficiency book in one step, with no empty slot in
			// between, and the result must clear on that single change.
			enchanter.func_75139_a(0).func_75215_d(EnchantedBookItem.func_92111_a(new EnchantmentData(Enchantments.field_185308_t, 1)));
			assertTrue(enchanter.func_75139_a(3).func_75211_c().func_190926_b(), "the Efficiency result is gone with its book");
		}
	}
}
