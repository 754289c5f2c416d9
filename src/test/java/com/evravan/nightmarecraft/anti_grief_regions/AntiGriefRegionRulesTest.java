/*
 * Checks that an anti-grief region created by command governs what happens in its box. Each test
 * creates its own region, runs nested Runnable classes in the game by name, and removes the region
 * in a finally block. Break is checked through Dev's own break call; place and explosions are
 * checked by posting Forge events straight onto the bus, whose post result tells whether a handler
 * cancelled them. Damage is applied to entities directly, while entry and falls need ticks between
 * steps, so those steps pass data through static fields: before for WalkIn and PushedOut, fallers
 * for Drop and Landed.
 */
package com.evravan.nightmarecraft.anti_grief_regions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;

import host.boot.Game;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** What happens inside a region follows its flags (ForgeEventHandler: break, place (also with an item), explosions, entry, damage). */
class AntiGriefRegionRulesTest {

	/**
	 * INSIDE lies in the 200 to 210 box made by the first test; OUTSIDE, at 230, lies beyond it.
	 */
	static final BlockPos INSIDE = new BlockPos(205, 65, 205);
	static final BlockPos OUTSIDE = new BlockPos(230, 65, 230);

	@Test
	void aRegionRefusesBreakingAndPlacingUntilItsFlagAllowsIt() {
		Game game = GameStart.game();
		game.command("/nightmarecraft anti_grief create ag_rules_test 200 60 200 210 70 210");
		try {
			game.run(Refused.class.getName());
			// Only block_break is switched on, so BreakAllowed can show that block_place is still
			// refused.
			game.command("/nightmarecraft anti_grief edit ag_rules_test block_break true");
			game.run(BreakAllowed.class.getName());
		} finally {
			game.command("/nightmarecraft anti_grief remove ag_rules_test");
		}
	}

	@Test
	void explosionsSpareARegionAndAClosedRegionPushesThePlayerOut() {
		Game game = GameStart.game();
		game.command("/nightmarecraft anti_grief create ag_blast_test 400 60 400 410 70 410");
		try {
			game.run(Blast.class.getName());
			// With entry closed, WalkIn can put Dev inside and, one tick later, PushedOut can read
			// where the region moved him.
			game.command("/nightmarecraft anti_grief edit ag_blast_test allow_entry false");
			game.run(WalkIn.class.getName());
			game.tick(1);
			game.run(PushedOut.class.getName());
		} finally {
			game.command("/nightmarecraft anti_grief remove ag_blast_test");
		}
	}

	@Test
	void arrowsAndFallsHarmNothingInARegionWithoutDamage() {
		Game game = GameStart.game();
		game.command("/nightmarecraft anti_grief create ag_harm_test 600 60 600 610 70 610");
		try {
			game.run(NoHarm.class.getName());
		} finally {
			game.command("/nightmarecraft anti_grief remove ag_harm_test");
		}
	}

	@Test
	void aRegionRefusesAMeleeHitOnItsAnimals() {
		Game game = GameStart.game();
		game.command("/nightmarecraft anti_grief create ag_melee_test 600 60 600 610 70 610");
		try {
			game.run(Melee.class.getName());
		} finally {
			game.command("/nightmarecraft anti_grief remove ag_melee_test");
		}
	}

	static ServerPlayerEntity dev() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
	}

	/**
	 * Sets the block first, then has Dev break it. It counts as refused only when the break call
	 * reports false and the block is still exactly the state just set.
	 */
	static boolean breakCancelled(BlockPos pos, BlockState state) {
		ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
		world.func_175656_a(pos, state);
		return !dev().field_71134_c.func_180237_b(pos) && world.func_180495_p(pos) == state;
	}

	/**
	 * No block is placed: the place event is built by hand and posted, and the post returns true
	 * when a handler cancelled it.
	 */
	static boolean placeCancelled(BlockPos pos, BlockState state) {
		ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
		return MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(
				BlockSnapshot.create(World.field_234918_g_, world, pos, Blocks.field_150350_a.func_176223_P(), state), Blocks.field_150348_b.func_176223_P(), dev()));
	}

	/** Runs inside the game. */
	public static class Refused implements Runnable {
		@Override
		public void run() {
			BlockState stone = Blocks.field_150348_b.func_176223_P();
			// Survival first, since the creative case below skips the region check.
			dev().func_71033_a(GameType.SURVIVAL);
			assertTrue(breakCancelled(INSIDE, stone), "block_break defaults to false");
			assertTrue(placeCancelled(INSIDE, stone), "block_place defaults to false");
			assertFalse(breakCancelled(OUTSIDE, stone), "no region, no rule");
			assertFalse(placeCancelled(OUTSIDE, stone));
			assertFalse(breakCancelled(INSIDE, Blocks.field_190977_dl.func_176223_P()), "whitelisted blocks may be broken anywhere");
			dev().func_71033_a(GameType.CREATIVE);
			try {
				assertFalse(breakCancelled(INSIDE, stone), "creative players skip the region check");
				assertFalse(placeCancelled(INSIDE, stone));
			} finally {
				dev().func_71033_a(GameType.SURVIVAL);
			}
		}
	}

	/** Runs inside the game. */
	public static class Blast implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			BlockPos inside = new BlockPos(405, 65, 405);
			BlockPos outside = new BlockPos(412, 65, 405);
			// An explosion centred at 405 lies in the 400 to 410 region, so its Start event is
			// cancelled; one centred at 420 is not.
			assertTrue(MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(world, new Explosion(world, null, 405, 65, 405, 3, new ArrayList<>()))),
					"explosions defaults to false");
			assertFalse(MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(world, new Explosion(world, null, 420, 65, 405, 3, new ArrayList<>()))));
			// Centred at 411, just outside the region, with one affected block on each side of the
			// edge. The handler judges each block by its own position, not by the centre, so only
			// the block at 412 is left.
			Explosion blast = new Explosion(world, null, 411, 65, 405, 3, Arrays.asList(inside, outside));
			// The event is given the explosion's own affected list, so the handler's removals show
			// up in blast.func_180343_e() for the assertion.
			MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(world, blast, blast.func_180343_e(), new ArrayList<>()));
			assertEquals(Collections.singletonList(outside), blast.func_180343_e(), "blocks in the region are not blown up");
		}
	}

	/** Runs inside the game. */
	public static class NoHarm implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			// Neither pig is added to the world; damage is applied straight to each at its set
			// position, 605.5 inside the 600 to 610 region and 620.5 outside.
			PigEntity inside = EntityType.field_200784_X.func_200721_a(world);
			PigEntity outside = EntityType.field_200784_X.func_200721_a(world);
			inside.func_70107_b(605.5, 65, 605.5);
			outside.func_70107_b(620.5, 65, 605.5);
			// An arrow shot by Dev, so the region's entity damage rule is what refuses the hit
			// inside.
			DamageSource arrow = DamageSource.func_76353_a(new ArrowEntity(world, dev()), dev());
			assertFalse(inside.func_70097_a(arrow, 2), "entity_dmg defaults to false");
			assertFalse(inside.func_70097_a(DamageSource.field_76379_h, 2), "fall_dmg defaults to false");
			// Both refused hits must leave the inside pig at full health.
			assertEquals(inside.func_110138_aP(), inside.func_110143_aJ());
			assertTrue(outside.func_70097_a(arrow, 2), "no region, no rule");
		}
	}

	public static class Melee implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			// At x 605.5 the first cow stands inside the 600 to 610 region; at 615.5 the second
			// stands outside.
			CowEntity inside = cow(world, 605.5), outside = cow(world, 615.5);
			GameType mode = dev().field_71134_c.func_73081_b();
			dev().func_71033_a(GameType.SURVIVAL);
			dev().func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151055_y)); // an empty hand never attacks
			try {
				dev().func_71059_n(inside);
				dev().func_71059_n(outside);
				assertEquals(inside.func_110138_aP(), inside.func_110143_aJ(), "the region's animal takes no hit");
				assertTrue(outside.func_110143_aJ() < outside.func_110138_aP(), "outside, the hit lands");
			} finally {
				dev().func_71033_a(mode);
				dev().func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				inside.func_70106_y();
				outside.func_70106_y();
			}
		}

		/**
		 * Unlike NoHarm's pigs, these cows are added to the world, so Dev's attacks hit live
		 * entities.
		 */
		static CowEntity cow(ServerWorld world, double x) {
			CowEntity cow = EntityType.field_200796_j.func_200721_a(world);
			cow.func_70107_b(x, 65, 605.5);
			world.func_217376_c(cow);
			return cow;
		}
	}

	/**
	 * Shared between WalkIn and PushedOut, which run in separate game.run calls with a tick
	 * between them.
	 */
	static Vector3d before;

	/** Runs inside the game. */
	public static class WalkIn implements Runnable {
		@Override
		public void run() {
			before = dev().func_213303_ch();
			// 402.5, 65, 405.5 lies inside the 400 to 410 region whose entry is now closed.
			dev().func_70107_b(402.5, 65, 405.5);
		}
	}

	/** Runs inside the game. */
	public static class PushedOut implements Runnable {
		@Override
		public void run() {
			Vector3d at = dev().func_213303_ch();
			// Dev is put back before asserting, so a failed assertion still leaves him where he
			// started.
			dev().func_70107_b(before.field_72450_a, before.field_72448_b, before.field_72449_c);
			// From x 402.5 the west edge at 400 is 2.5 away, nearer than the east edge (7.5) or
			// the z edges at 400 (5.5) and 410 (4.5), so only x changes.
			assertEquals(new Vector3d(400, 65, 405.5), at, "moved onto the nearest edge");
		}
	}

	/** Runs inside the game. */
	public static class BreakAllowed implements Runnable {
		@Override
		public void run() {
			BlockState stone = Blocks.field_150348_b.func_176223_P();
			assertFalse(breakCancelled(INSIDE, stone), "block_break set to true");
			assertTrue(placeCancelled(INSIDE, stone), "block_place still false");
		}
	}

	@Test
	void aRegionTakesBackABlockThePlayerPlacesWithAnItem() {
		Game game = GameStart.game();
		game.command("/nightmarecraft anti_grief create ag_place_test 800 60 800 810 70 810");
		try {
			game.run(PlaceWithItem.class.getName());
		} finally {
			game.command("/nightmarecraft anti_grief remove ag_place_test");
		}
	}

	public static class PlaceWithItem implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			// These are the base blocks; each placement goes on top at y 65, which for the inside
			// one is within the region's height of 60 to 70.
			BlockPos inside = new BlockPos(805, 64, 805), outside = new BlockPos(820, 64, 805);
			BlockState stone = Blocks.field_150348_b.func_176223_P();
			world.func_175656_a(inside, stone);
			world.func_175656_a(outside, stone);
			GameType mode = dev().field_71134_c.func_73081_b();
			dev().func_71033_a(GameType.SURVIVAL);
			// A stack of two, so the count shows both that the refused stone came back and that
			// the allowed one was used.
			ItemStack stones = new ItemStack(Blocks.field_150348_b, 2);
			dev().func_184611_a(Hand.MAIN_HAND, stones);
			try {
				assertEquals(ActionResultType.FAIL, useOn(inside));
				assertTrue(world.func_180495_p(inside.func_177984_a()).func_196958_f(), "the placed stone is taken back");
				assertEquals(2, stones.func_190916_E(), "and given back");
				assertEquals(ActionResultType.CONSUME, useOn(outside));
				assertEquals(stone, world.func_180495_p(outside.func_177984_a()));
				assertEquals(1, stones.func_190916_E());
			} finally {
				dev().func_71033_a(mode);
				dev().func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				// Clears both base blocks and the blocks above them, whatever the test left there.
				for (BlockPos pos : new BlockPos[] { inside, inside.func_177984_a(), outside, outside.func_177984_a() }) world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
			}
		}

		/** The player right-clicks the top of the block with the held item. */
		static ActionResultType useOn(BlockPos pos) {
			// The hit is the centre of the block's top face, as a click there would give, and it
			// goes through the held stack's own use call, so the region sees a real item
			// placement.
			return dev().func_184614_ca().func_196084_a(new ItemUseContext(dev(), Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.UP, pos, false)));
		}
	}

	@Test
	void aCowFallingOutsideARegionIsHurtAndInsideOneWithoutFallDamageIsNot() {
		Game game = GameStart.game();
		// The region reaches y 90, so a cow dropped from 72 stays within it the whole way down.
		game.command("/nightmarecraft anti_grief create ag_fall_test 900 60 900 910 90 910");
		try {
			game.run(Drop.class.getName());
			game.tick(40);
			game.run(Landed.class.getName());
		} finally {
			game.command("/nightmarecraft anti_grief remove ag_fall_test");
		}
	}

	static CowEntity[] fallers;
	/**
	 * The first floor is inside the 900 to 910 region and the second, at x 920, is outside; Drop
	 * and Landed index fallers in this order.
	 */
	static final BlockPos[] FLOORS = { new BlockPos(905, 63, 905), new BlockPos(920, 63, 905) };

	public static class Drop implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			// Static because Drop and Landed run as separate steps with 40 ticks between them.
			fallers = new CowEntity[FLOORS.length];
			for (int i = 0; i < FLOORS.length; i++) {
				world.func_175656_a(FLOORS[i], Blocks.field_150348_b.func_176223_P());
				fallers[i] = EntityType.field_200796_j.func_200721_a(world);
				// Each cow starts at y 72 above a floor whose top is at 64, a fall of 8 blocks.
				fallers[i].func_70107_b(FLOORS[i].func_177958_n() + 0.5, 72, FLOORS[i].func_177952_p() + 0.5);
				world.func_217376_c(fallers[i]);
			}
		}
	}

	public static class Landed implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			try {
				assertEquals(64.0, fallers[0].func_226278_cu_(), 1e-6, "landed on the floor");
				assertEquals(fallers[0].func_110138_aP(), fallers[0].func_110143_aJ(), "fall_dmg defaults to false");
				assertEquals(64.0, fallers[1].func_226278_cu_(), 1e-6);
				// 8 blocks less 3 free ones gives 5 points of damage, so the outside cow ends 5
				// under its maximum.
				assertEquals(fallers[1].func_110138_aP() - 5, fallers[1].func_110143_aJ(), 1e-4, "8 blocks fallen, 3 of them free");
			} finally {
				// Runs even when an assertion fails, removing both cows and both floor blocks.
				for (int i = 0; i < FLOORS.length; i++) {
					fallers[i].func_70106_y();
					world.func_175656_a(FLOORS[i], Blocks.field_150350_a.func_176223_P());
				}
			}
		}
	}
}
