/*
 * Runs shroom scenarios on the first server player in steps: one run starts eating, the game ticks
 * 32 times so the use can finish, and a later run checks the outcome. The shroom stack, the game
 * mode before the check and the ridden pig are kept in static fields so the later runs see what
 * the first one set up. Every checking run ends in putBack(), even on failure. One scenario
 * rebuilds the saved data from its written NBT to check that items taken by an effect come back.
 */
package com.evravan.nightmarecraft.items.shrooms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModEffects;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.world.data.PersistentData;

import host.boot.Game;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * A shroom eaten by holding use to the end gives its effect and is used up, and eating cures bleeding; a creative
 * player's steroids shroom gives the steroids effect and the holy armour and is not used up; the lardo shroom sits the
 * player on a pig, which goes when he sneaks to get off.
 */
class ShroomJobTest {

	/**
	 * Shared across the runs of one test; each call to startEating overwrites shroom and mode.
	 */
	static ItemStack shroom;
	static GameType mode;
	static Entity lardoPig;

	@Test
	void aBigGuyShroomEatenToTheEndMakesThePlayerBigAndStopsTheBleeding() {
		Game game = GameStart.game();
		game.run(StartEatingBigGuy.class.getName());
		// Thirty-two ticks are allowed for the eating to finish before AteBigGuy checks.
		game.tick(32);
		game.run(AteBigGuy.class.getName());
	}

	@Test
	void aCreativePlayersSteroidsShroomGivesItsEffectAndStays() {
		Game game = GameStart.game();
		game.run(StartEatingSteroids.class.getName());
		game.tick(32);
		game.run(AteSteroids.class.getName());
	}

	@Test
	void aLardoPlayerGettingOffHisPigRemovesIt() {
		Game game = GameStart.game();
		game.run(StartEatingLardo.class.getName());
		game.tick(32);
		game.run(SneakOnTheLardoPig.class.getName());
		game.tick(1);
		game.run(GotOffTheLardoPig.class.getName());
	}

	static ServerPlayerEntity player() {
		return ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().get(0);
	}

	/** The player holds the shroom and holds the use key down. */
	static void startEating(ItemStack stack, GameType gameType) {
		ServerPlayerEntity player = player();
		// The mode is recorded before it is changed, so putBack can restore it.
		mode = player.field_71134_c.func_73081_b();
		player.func_71033_a(gameType);
		shroom = stack;
		player.func_184611_a(Hand.MAIN_HAND, shroom);
		shroom.func_77957_a(player.func_71121_q(), player, Hand.MAIN_HAND);
		// Fails at once if use did not begin, before any ticks are spent.
		assertTrue(player.func_184587_cr(), "eating has begun");
	}

	/**
	 * Restores the recorded mode first, then resets the other state the runs changed, ending with
	 * health set to the value func_110138_aP returns.
	 */
	static void putBack() {
		ServerPlayerEntity player = player();
		player.func_71033_a(mode);
		player.func_195061_cb();
		player.field_71071_by.func_174888_l();
		player.func_70606_j(player.func_110138_aP());
	}

	public static class StartEatingBigGuy implements Runnable {
		@Override
		public void run() {
			// The bleeding lasts 600 ticks, far beyond the 32 ticks of eating, so its absence
			// afterwards comes from the shroom and not from running out.
			player().func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), 600));
			startEating(new ItemStack(ModItems.BIG_GUY.get()), GameType.SURVIVAL);
		}
	}

	public static class AteBigGuy implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			try {
				assertTrue(player.func_70644_a(ModEffects.BIG_GUY.get()), "the shroom's effect");
				// Compared within 1e-4 because it is a float.
				assertEquals(5.4f, player.func_213302_cg(), 1e-4f);
				// The one-item stack is empty once it has been eaten.
				assertTrue(shroom.func_190926_b(), "eaten up");
				assertFalse(player.func_70644_a(ModEffects.BLEEDING.get()), "eating stops the bleeding");
			} finally {
				putBack();
			}
		}
	}

	public static class StartEatingSteroids implements Runnable {
		@Override
		public void run() {
			startEating(new ItemStack(ModItems.STEROIDS.get()), GameType.CREATIVE);
		}
	}

	public static class AteSteroids implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			try {
				assertTrue(player.func_70644_a(ModEffects.STEROIDS.get()), "the shroom's effect");
				// Armour slot 3 is checked for the holy helmet.
				assertEquals(ModItems.HOBY_HELMET.get(), player.field_71071_by.field_70460_b.get(3).func_77973_b(), "the holy armour is put on");
				// A creative player's stack still holds its single shroom.
				assertEquals(1, shroom.func_190916_E(), "a creative player keeps the shroom");
			} finally {
				putBack();
			}
		}
	}

	public static class StartEatingLardo implements Runnable {
		@Override
		public void run() {
			startEating(new ItemStack(ModItems.LARDO_SHROOM.get()), GameType.SURVIVAL);
		}
	}

	public static class SneakOnTheLardoPig implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			// The vehicle is kept in lardoPig so the next run can check it and remove it.
			lardoPig = player.func_184187_bx();
			assertTrue(lardoPig instanceof PigEntity, "the shroom sits the player on a pig");
			// The sneak takes effect over the one tick passed before GotOffTheLardoPig runs.
			player.func_226284_e_(true);
		}
	}

	public static class GotOffTheLardoPig implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			try {
				assertNull(player.func_184187_bx(), "sneaking gets the player off");
				assertFalse(lardoPig.func_70089_S(), "getting off under the lardo effect removes the pig");
			} finally {
				// lardoPig is null if the player rode nothing; otherwise the pig is removed here
				// in case the effect did not remove it.
				if (lardoPig != null) lardoPig.func_70106_y();
				putBack();
			}
		}
	}

	@Test
	void theRestOfASurvivalPlayersSteroidsShroomsComesBackWhenTheEffectEnds() {
		Game game = GameStart.game();
		game.run(StartEatingThreeSteroids.class.getName());
		game.tick(32);
		game.run(SteroidsWornOff.class.getName());
	}

	public static class StartEatingThreeSteroids implements Runnable {
		@Override
		public void run() {
			// Three shrooms: one is eaten, and ending the effect must bring the other two back to
			// the main hand.
			startEating(new ItemStack(ModItems.STEROIDS.get(), 3), GameType.SURVIVAL);
		}
	}

	public static class SteroidsWornOff implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			try {
				assertEquals(ModItems.HOBY_SWORD.get(), player.func_184614_ca().func_77973_b(), "the holy sword takes the main hand");
				// Removing the effect ends it at once instead of waiting out its duration.
				player.func_195063_d(ModEffects.STEROIDS.get());
				assertEquals(ModItems.STEROIDS.get(), player.func_184614_ca().func_77973_b(), "the shrooms are back in the main hand");
				assertEquals(2, player.func_184614_ca().func_190916_E(), "less the one eaten");
			} finally {
				putBack();
			}
		}
	}

	@Test
	void whatHappenedLastNightGivesTheItemsBackAfterTheSavedDataIsReadAgain() {
		GameStart.game().run(LastNightReloaded.class.getName());
	}

	public static class LastNightReloaded implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			// A single item in slot 0 is what the effect must take and later give back.
			player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151045_i));
			try {
				player.func_195064_c(new EffectInstance(ModEffects.WHAT_HAPPENED_LAST_NIGHT.get(), 200));
				assertTrue(player.field_71071_by.func_70301_a(0).func_190926_b(), "the items are taken");
				// A new PersistentData reads what the default instance writes, as saved data is
				// read after a restart, so restoring works only if the taken items survive that
				// write and read.
				PersistentData reloaded = new PersistentData("reloaded");
				reloaded.func_76184_a(PersistentData.getDefaultInstance().func_189551_b(new CompoundNBT()));
				// The reloaded copy runs its removal for the player and then its restore; slot 0
				// must end up holding the item from before.
				reloaded.removeItemsFromPlayer(player);
				reloaded.restoreItemsToPlayer(player);
				assertEquals(Items.field_151045_i, player.field_71071_by.func_70301_a(0).func_77973_b());
			} finally {
				// The effect is removed whether or not the checks passed.
				player.func_195063_d(ModEffects.WHAT_HAPPENED_LAST_NIGHT.get());
				putBack();
			}
		}
	}
}
