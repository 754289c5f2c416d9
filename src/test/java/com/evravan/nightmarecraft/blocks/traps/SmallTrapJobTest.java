/*
 * Drives a small trap through loading, catching and breaking across game ticks, using three
 * runnables handed to the game by class name with ticks between them. Load places the ground and
 * the trap, loads one ice arrow through the block's use method, checks the chat message and the
 * stack count, sees a second arrow refused, and spawns a tough zombie on the trap. After one tick,
 * Caught checks that the tile entity holds that zombie. After 24 more ticks, Check expects the
 * trap gone and the zombie frozen. The static zombie field carries the entity between the
 * runnables, so they only work in that order.
 */
package com.evravan.nightmarecraft.blocks.traps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.blocks.traps.tileentity.SmallTrapTileEntity;
import com.evravan.nightmarecraft.ducks.LivingEntityDuck;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;

import host.boot.Game;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A small trap loaded with an ice arrow catches a zombie, wears out and freezes it. */
class SmallTrapJobTest {

	static final BlockPos POS = new BlockPos(60, 64, 60);
	/**
	 * Set in Load and read by Caught and Check; as shared static state it ties the three runnables
	 * to one sequence within a single test.
	 */
	static ZombieEntity zombie;

	@Test
	void anIceLoadedTrapCatchesAZombieAndFreezesItWhenItBreaks() {
		Game game = GameStart.game();
		game.run(Load.class.getName());
		// One tick lets the trap react to the zombie standing in it before Caught looks.
		game.tick(1);
		game.run(Caught.class.getName());
		// Twenty-four ticks is the span the test allows for the trap to wear out under its catch
		// and break.
		game.tick(24);
		game.run(Check.class.getName());
	}

	static ServerWorld world() {
		return ServerLifecycleHooks.getCurrentServer().func_241755_D_();
	}

	public static class Load implements Runnable {
		@Override
		public void run() {
			ServerWorld world = world();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			SmallTrapBlock trap = ModBlocks.SMALLTRAPBLOCKITEM.get();
			world.func_175656_a(POS.func_177977_b(), Blocks.field_150348_b.func_176223_P()); // the ground the trap stands on
			world.func_175656_a(POS, trap.func_176223_P());
			BlockRayTraceResult hit = new BlockRayTraceResult(Vector3d.func_237489_a_(POS), Direction.UP, POS, false);
			// Two arrows: loading takes one and leaves a count of 1, and the second use still has
			// an arrow to offer when it is refused.
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.ICE_ARROW.get(), 2));
			// Cleared so that get(0) below is the message produced by this load and not an earlier
			// one.
			player.receivedMessages().clear();

			// Calls the block's use method directly with a hit on POS from above; SUCCESS means
			// the arrow was accepted.
			assertEquals(ActionResultType.SUCCESS, trap.func_225533_a_(world.func_180495_p(POS), world, POS, player, Hand.MAIN_HAND, hit));
			assertEquals("Small Trap equip with Ice Arrow", player.receivedMessages().get(0).getString());
			assertEquals(1, player.func_184614_ca().func_190916_E(), "the loaded arrow is taken from the stack");
			// A second arrow is refused while one is loaded.
			assertEquals(ActionResultType.PASS, trap.func_225533_a_(world.func_180495_p(POS), world, POS, player, Hand.MAIN_HAND, hit));
			// The main hand is given the empty stack, so the leftover arrow plays no further part.
			player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);

			zombie = new ZombieEntity(EntityType.field_200725_aD, world);
			// Tough enough to outlast the trap, and spared the day's burn, whose hit would unfreeze
			// it: a dead catch is let go and wears the trap no more.
			zombie.func_110148_a(Attributes.field_233818_a_).func_111128_a(100);
			zombie.func_70606_j(100);
			((LivingEntityDuck) zombie).setProtectedFromNMCDaylightBurn(true);
			// Placed at the block's horizontal centre (x + 0.5, z + 0.5) and at the trap's own
			// height, so it stands inside the trap.
			zombie.func_70107_b(POS.func_177958_n() + 0.5, POS.func_177956_o(), POS.func_177952_p() + 0.5);
			world.func_217376_c(zombie);
		}
	}

	/** The zombie standing in the trap touched it on its tick. */
	public static class Caught implements Runnable {
		@Override
		public void run() {
			// Reads the tile entity at POS; the cast fails the test if the trap has already broken
			// by this tick.
			assertSame(zombie, ((SmallTrapTileEntity) world().func_175625_s(POS)).getTrappedEntity());
		}
	}

	public static class Check implements Runnable {
		@Override
		public void run() {
			// After the trap breaks, the state at POS must be empty and no trap tile entity may
			// remain there.
			assertTrue(world().func_180495_p(POS).func_196958_f(), "the worn-out trap is gone");
			assertTrue(((LivingEntityDuck) zombie).isFrozen(), "the ice arrow froze the caught zombie");
			assertFalse(world().func_175625_s(POS) instanceof SmallTrapTileEntity);
			// Cleanup only overwrites the ground block under POS, since the trap is expected to
			// have removed itself.
			world().func_175656_a(POS.func_177977_b(), Blocks.field_150350_a.func_176223_P());
		}
	}
}
