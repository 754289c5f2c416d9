/*
 * Each test runs one or more Runnables inside the game against the first player on the server.
 * Each applies a mod effect, asserts on its outcome, and removes what it added in a finally block.
 * The Dwight Shroote test spans three runnables with game ticks between them: 30 ticks airborne,
 * then the player is marked on the ground, then 5 ticks for the landing to end the effect. The
 * other tests run in a single runnable, adding and removing effects without ticks in between.
 */
package com.evravan.nightmarecraft.effect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModAttributeModifiers;
import com.evravan.nightmarecraft.init.ModEffects;

import host.boot.Game;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.horse.HorseEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.GameType;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * The Dwight Shroote effect lifts the player to y 255 with slow falling, its per-tick CustomEffect hook (reached
 * through EffectInstanceMixin) keeps the slow falling going while airborne, and ends the effect on landing; big guy
 * makes the player three times as tall; a miners' frenzy tier below the one the player has is refused; nope sends each
 * entity back to its own spot; ride boost leaves the mount its rider got off.
 */
class EffectsTest {

	@Test
	void dwightShrooteLiftsThePlayerKeepsSlowFallingAndEndsOnLanding() {
		Game game = GameStart.game();
		game.run(Apply.class.getName());
		// 30 ticks outlasts the 15 ticks of slow falling given at the start, so any slow falling
		// found in InAir must have been renewed.
		game.tick(30);
		game.run(InAir.class.getName());
		// Five ticks after the player is put on the ground must be enough for the effect to notice
		// the landing and end itself.
		game.tick(5);
		game.run(Landed.class.getName());
	}

	@Test
	void bigGuyMakesThePlayerThreeTimesAsTallUntilItEnds() {
		GameStart.game().run(BigGuy.class.getName());
	}

	public static class BigGuy implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			player.func_195064_c(new EffectInstance(ModEffects.BIG_GUY.get(), 200));
			// The height is read while the effect is on, and the effect is removed before any
			// assertion can fail.
			float big = player.func_213302_cg();
			player.func_195063_d(ModEffects.BIG_GUY.get());
			assertEquals(5.4f, big, 1e-4f, "3 x 1.8");
			assertEquals(1.8f, player.func_213302_cg(), 1e-4f);
		}
	}

	/**
	 * Assumes at least one player is on the server; the first one is the subject of every test
	 * here.
	 */
	static ServerPlayerEntity player() {
		return ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().get(0);
	}

	public static class Apply implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			player.func_71033_a(GameType.SURVIVAL);
			// Starts at y 70, so the lift to exactly 255 shows; x must stay within half a block of
			// 10.5.
			player.func_70107_b(10.5, 70, 20.5);
			// Starts the player off the ground, so the effect's landing check does not end it at
			// once.
			player.func_230245_c_(false);
			player.func_195064_c(new EffectInstance(ModEffects.DWIGHT_SHROOTE.get(), 200));
			assertEquals(255.0, player.func_226278_cu_(), "lifted to y 255");
			assertEquals(10.5, player.func_226277_ct_(), 0.51);
			assertTrue(player.func_70644_a(Effects.field_204839_B), "slow falling from the start");
		}
	}

	public static class InAir implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			// The start's 15 ticks of slow falling ran out; only the per-tick hook renews it.
			assertTrue(player.func_70644_a(Effects.field_204839_B), "slow falling renewed while airborne");
			assertTrue(player.func_70644_a(ModEffects.DWIGHT_SHROOTE.get()));
			// Marks the player as on the ground; Landed, five ticks later, expects this to have
			// ended the effect.
			player.func_230245_c_(true);
		}
	}

	public static class Landed implements Runnable {
		@Override
		public void run() {
			assertFalse(player().func_70644_a(ModEffects.DWIGHT_SHROOTE.get()), "landing ends the effect");
		}
	}

	@Test
	void aLowerMinersFrenzyTierIsRefusedWhileAHigherOneLasts() {
		GameStart.game().run(MinersFrenzy.class.getName());
	}

	public static class MinersFrenzy implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			try {
				// Tier 3 goes on first; adding tier 1 must then return false and leave no tier-1
				// effect, while tier 4 is still accepted.
				assertTrue(player.func_195064_c(new EffectInstance(ModEffects.MINERS_FRENZY_3.get(), 200)));
				assertFalse(player.func_195064_c(new EffectInstance(ModEffects.MINERS_FRENZY_1.get(), 200)), "a lower tier is denied");
				assertFalse(player.func_70644_a(ModEffects.MINERS_FRENZY_1.get()));
				assertTrue(player.func_195064_c(new EffectInstance(ModEffects.MINERS_FRENZY_4.get(), 200)), "a higher tier still applies");
			} finally {
				// All three tiers are removed, whether or not each was applied.
				player.func_195063_d(ModEffects.MINERS_FRENZY_1.get());
				player.func_195063_d(ModEffects.MINERS_FRENZY_3.get());
				player.func_195063_d(ModEffects.MINERS_FRENZY_4.get());
			}
		}
	}

	@Test
	void nopeSendsEachEntityBackToItsOwnSpot() {
		GameStart.game().run(Nope.class.getName());
	}

	public static class Nope implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			ZombieEntity zombie = EntityType.field_200725_aD.func_200721_a(player.func_71121_q());
			// The zombie stands far from the player (300.5, 300.5 against 10.5, 20.5), so if the
			// spots were shared Dev would be pulled far from his own.
			zombie.func_70012_b(300.5, 70, 300.5, 0.0F, 0.0F);
			player.func_71121_q().func_217376_c(zombie);
			try {
				player.func_70634_a(10.5, 70, 20.5);
				player.func_195064_c(new EffectInstance(ModEffects.NOPE.get(), 200));
				zombie.func_195064_c(new EffectInstance(ModEffects.NOPE.get(), 200));
				// Removing Nope from the player is what sends him back; only x and z are checked,
				// each to within 1e-6.
				player.func_195063_d(ModEffects.NOPE.get());
				assertEquals(10.5, player.func_226277_ct_(), 1e-6, "Dev is back where he ate it, not where the zombie was");
				assertEquals(20.5, player.func_226281_cx_(), 1e-6);
			} finally {
				zombie.func_195063_d(ModEffects.NOPE.get());
				zombie.func_70106_y();
			}
		}
	}

	@Test
	void rideBoostLeavesTheHorseWhenItEndsAfterTheRiderGotOff() {
		GameStart.game().run(RideBoost.class.getName());
	}

	public static class RideBoost implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			HorseEntity horse = EntityType.field_200762_B.func_200721_a(player.func_71121_q());
			horse.func_70012_b(player.func_226277_ct_() + 2, player.func_226278_cu_(), player.func_226281_cx_(), 0.0F, 0.0F);
			player.func_71121_q().func_217376_c(horse);
			try {
				// Dev mounts the horse before the boost is applied, so the speed modifier lands on
				// the horse.
				player.func_184205_a(horse, true);
				player.func_195064_c(new EffectInstance(ModEffects.RIDE_BOOST.get(), 200));
				assertTrue(horse.func_110148_a(Attributes.field_233821_d_).func_180374_a(ModAttributeModifiers.RIDE_BOOST_MODIFIER), "boosted");
				// Dev gets off before the effect ends; removing the effect must still take the
				// modifier off the horse he rode.
				player.func_184210_p();
				player.func_195063_d(ModEffects.RIDE_BOOST.get());
				assertFalse(horse.func_110148_a(Attributes.field_233821_d_).func_180374_a(ModAttributeModifiers.RIDE_BOOST_MODIFIER), "the boost ends on the horse Dev rode");
			} finally {
				// The dismount and removal are repeated in case an assertion failed before they
				// ran.
				player.func_184210_p();
				player.func_195063_d(ModEffects.RIDE_BOOST.get());
				horse.func_70106_y();
			}
		}
	}

	@Test
	void foodEatenUnderRotOfMoldIsUsedUpAndFeedsNothing() {
		GameStart.game().run(RotOfMold.class.getName());
	}

	public static class RotOfMold implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			// Saves the mode and health for the finally block; survival is set below so that
			// eating uses up the stack.
			GameType mode = player.field_71134_c.func_73081_b();
			float health = player.func_110143_aJ();
			int food = player.func_71024_bL().func_75116_a();
			player.func_71033_a(GameType.SURVIVAL);
			player.func_195064_c(new EffectInstance(ModEffects.ROT_OF_MOLD.get(), 200));
			try {
				// Eats one apple from a stack of two; the returned stack must hold one, and the
				// food level must be unchanged.
				ItemStack left = new ItemStack(Items.field_151034_e, 2).func_77950_b(player.func_71121_q(), player);
				assertEquals(1, left.func_190916_E(), "the apple eaten is used up");
				assertEquals(food, player.func_71024_bL().func_75116_a(), "and feeds nothing");
			} finally {
				player.func_195063_d(ModEffects.ROT_OF_MOLD.get());
				player.func_70606_j(health);
				player.func_71033_a(mode);
			}
		}
	}
}
