/*
 * Runs three game jobs around a tier 1 camp mattress: lying down at night, setting the time to
 * morning, then checking that the player is up and the mattress is gone. 100 ticks pass while the
 * player sleeps and one more after morning is set. The player's position and the day time are kept
 * in static fields between jobs so the last job can restore them.
 */
package com.evravan.nightmarecraft.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModBlocks;

import host.boot.Game;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A night slept through on a tier 1 mattress breaks it when the player gets up in the morning. */
class MattressJobTest {

	static final BlockPos FOOT = new BlockPos(800, 65, 800);
	/**
	 * The mattress runs from FOOT to the block north of it, where its head half lies.
	 */
	static final BlockPos HEAD = FOOT.func_177978_c();

	@Test
	void aTier1MattressBreaksAfterANightSleptOnIt() {
		Game game = GameStart.game();
		game.run(LieDown.class.getName());
		game.tick(100);
		game.run(Morning.class.getName());
		game.tick(1);
		game.run(GotUp.class.getName());
	}

	static ServerPlayerEntity player() {
		return ServerLifecycleHooks.getCurrentServer().func_184103_al().func_181057_v().get(0);
	}

	static Vector3d before;
	static long time;

	public static class LieDown implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			ServerWorld world = player.func_71121_q();
			before = player.func_213303_ch();
			time = world.func_72820_D();
			// Night time, so the player is able to fall asleep.
			world.func_241114_a_(18000);
			world.func_175656_a(FOOT.func_177977_b(), Blocks.field_150348_b.func_176223_P());
			world.func_175656_a(HEAD.func_177977_b(), Blocks.field_150348_b.func_176223_P());
			BlockState foot = ModBlocks.CAMP_MATTRESS_TIER1.get().func_176223_P();
			world.func_175656_a(FOOT, foot);
			// Runs the placement hook as a placing player would, before the mattress is used.
			foot.func_177230_c().func_180633_a(world, FOOT, foot, player, ItemStack.field_190927_a);
			foot.func_227031_a_(world, player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(FOOT), Direction.UP, FOOT, false));
			assertTrue(player.func_70608_bn(), "asleep");
			// x and z are the centre of the head block; y is 0.6875 above the bottom of the
			// mattress's block.
			assertEquals(new Vector3d(800.5, 65.6875, 799.5), player.func_213303_ch(), "lying on the mattress's head");
		}
	}

	public static class Morning implements Runnable {
		@Override
		public void run() {
			player().func_71121_q().func_241114_a_(1000);
		}
	}

	public static class GotUp implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = player();
			ServerWorld world = player.func_71121_q();
			boolean asleep = player.func_70608_bn();
			BlockState head = world.func_180495_p(HEAD);
			// The mattress, the floor, the time and the position are all restored before
			// asserting, so a failed assertion leaves nothing behind.
			for (BlockPos p : new BlockPos[] { FOOT, HEAD, FOOT.func_177977_b(), HEAD.func_177977_b() }) world.func_175656_a(p, Blocks.field_150350_a.func_176223_P());
			world.func_241114_a_(time);
			player.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
			assertFalse(asleep, "up in the morning");
			assertTrue(head.func_196958_f(), "the slept-on tier 1 mattress is gone");
		}
	}
}
