/*
 * Runs server-side checks of the requirement checker against one player's inventory: counting
 * carried items, matching enchanted armour, and taking the required count when items are handed
 * in. Each test passes a nested runnable's class name to the game, which runs it inside the
 * server, and each runnable uses the first player on the player list. The first test depends on
 * order: Collect gives 16 treasures, and the check command must then return an empty string.
 * HandIn then removes them and adds 15, after which the command must report the missing key. The
 * treasures helper adds up treasure stack sizes over one inventory list.
 */
package com.evravan.nightmarecraft.missions.req_checker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;

import host.boot.Game;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The centaur's leprechaun-hunt requirement: met once 16 treasures are carried, and handing them in takes them. */
class ReqCheckerJobTest {

	/**
	 * The same key goes into the chat command and into getReqChecker, so both paths look up one
	 * requirement.
	 */
	static final String HUNT = "fa_centaur_hunt_leprechaun_req";

	@Test
	void theHuntRequirementIsMetBy16TreasuresAndHandingInTakesThem() {
		Game game = GameStart.game();
		game.run(Collect.class.getName());
		// The command's output is compared as a string; an empty result means no requirement line
		// was reported missing.
		assertEquals("", game.command("/nightmarecraft req_checker check " + HUNT), "nothing is missing with 16 treasures");
		game.run(HandIn.class.getName());
		// After HandIn, the same command is expected to give back the untranslated missing-item
		// key.
		assertEquals("script.nightmarecraft.missing_x", game.command("/nightmarecraft req_checker check " + HUNT));
	}

	static int treasures(ServerPlayerEntity player) {
		int n = 0;
		// Only this one inventory list is walked, so stacks held elsewhere are not counted.
		for (ItemStack stack : player.field_71071_by.field_70462_a) {
			if (stack.func_77973_b() == ModItems.LEPRECHAUN_TREASURE.get()) n += stack.func_190916_E();
		}
		return n;
	}

	public static class Collect implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			// Stacks of 10 and 6 make 16 only together, so the requirement has to add up counts
			// across stacks.
			player.field_71071_by.func_70441_a(new ItemStack(ModItems.LEPRECHAUN_TREASURE.get(), 10));
			player.field_71071_by.func_70441_a(new ItemStack(ModItems.LEPRECHAUN_TREASURE.get(), 6));
		}
	}

	public static class HandIn implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ReqChecker hunt = ReqChecker.getReqChecker(HUNT);
			assertEquals(16, treasures(player));
			assertTrue(hunt.checkVerbose(player));
			// removeItems must take all 16, which the count of 0 on the next line confirms.
			hunt.removeItems(player);
			assertEquals(0, treasures(player));

			// With 15 treasures, one short, the check gives a single missing line ending in the
			// held and required counts, 15/16.
			player.field_71071_by.func_70441_a(new ItemStack(ModItems.LEPRECHAUN_TREASURE.get(), 15));
			List<ITextComponent> missing = hunt.check(player);
			assertEquals(1, missing.size());
			assertTrue(missing.get(0).getString().endsWith(" 15/16"), missing.get(0).getString());
			assertFalse(hunt.checkVerbose(player));
			hunt.removeItems(player);
		}
	}

	@Test
	void aPieceEnchantedAboveTheRequiredLevelsCountsAndAPlainOneDoesNot() {
		GameStart.game().run(Enchanted.class.getName());
	}

	public static class Enchanted implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ItemStack chestplate = new ItemStack(Items.field_151163_ad);
			chestplate.func_77966_a(Enchantments.field_185296_A, 1);
			chestplate.func_77966_a(Enchantments.field_185307_s, 3);
			chestplate.func_77966_a(Enchantments.field_180310_c, 4);
			// Slots 30 and 31 are filled here and emptied in finally, so the inventory is left as
			// it was found whether or not an assert fails.
			player.field_71071_by.func_70299_a(30, chestplate);
			player.field_71071_by.func_70299_a(31, new ItemStack(Items.field_151161_ac));
			try {
				String missing = ReqChecker.getReqChecker("general_duncan").check(player).stream().map(ITextComponent::getString).collect(Collectors.joining("\n"));
				// Item names are compared as translated text, the same form the missing lines are
				// read in.
				assertTrue(missing.contains(new TranslationTextComponent(Items.field_151161_ac.func_77658_a()).getString()), "the plain helmet is still missing: " + missing);
				assertFalse(missing.contains(new TranslationTextComponent(Items.field_151163_ad.func_77658_a()).getString()), "mending, unbreaking 3 and protection 4 meet 1, 2 and 2: " + missing);
			} finally {
				player.field_71071_by.func_70299_a(30, ItemStack.field_190927_a);
				player.field_71071_by.func_70299_a(31, ItemStack.field_190927_a);
			}
		}
	}

	@Test
	void handingInTakesTheRequiredCountAcrossStacks() {
		GameStart.game().run(TwoStacks.class.getName());
	}

	public static class TwoStacks implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			player.field_71071_by.func_70299_a(30, new ItemStack(ModItems.LEPRECHAUN_TREASURE.get(), 10));
			player.field_71071_by.func_70299_a(31, new ItemStack(ModItems.LEPRECHAUN_TREASURE.get(), 10));
			// 20 treasures over two slots of 10: removeItems has to take 16 across both stacks,
			// leaving 4 in total.
			ReqChecker.getReqChecker(HUNT).removeItems(player);
			assertEquals(4, treasures(player), "16 of the 20 treasures are taken");
			player.field_71071_by.func_70299_a(30, ItemStack.field_190927_a);
			player.field_71071_by.func_70299_a(31, ItemStack.field_190927_a);
		}
	}
}
