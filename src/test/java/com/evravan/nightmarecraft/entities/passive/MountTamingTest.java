/*
 * Each test passes a Runnable's class name to the running game, so the body runs inside the game
 * against the first listed player. Feed spawns a hippo beside him and hands it items until it is
 * tamed. RideHippo and RideRam both go through ride, which builds a temporary floor, seats the
 * player on the mount and runs a check body. Its finally block always dismounts him, removes the
 * mount and floor, empties his hand and moves him back, so a failed assertion leaves nothing
 * behind for later tests.
 */
package com.evravan.nightmarecraft.entities.passive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.passive.mountables.HippoEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.RamEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraft.block.Blocks;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * Feeding a hippo carrots tames it in the end (each feeding sends its tame effect to the clients only); a ridden
 * hippo goes where its rider looks only while he holds a carrot on a stick. A rider goes with his saddled ram.
 */
class MountTamingTest {

	@Test
	void feedingAHippoTamesIt() {
		GameStart.game().run(Feed.class.getName());
	}

	public static class Feed implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			HippoEntity hippo = ModEntityTypes.HIPPO.get().func_200721_a(world);
			hippo.func_70012_b(player.func_226277_ct_() + 2, player.func_226278_cu_(), player.func_226281_cx_(), 0.0F, 0.0F);
			world.func_217376_c(hippo);
			// The loop ends once the hippo is tamed or after 3000 feedings, whichever comes first.
			// The cap stops an untameable hippo from spinning forever and lets the assertion below
			// report it. The item is handed over again on every pass, so a feeding that uses it up
			// still leaves the next pass one to give.
			for (int i = 0; i < 3000 && !hippo.isTamed(); i++) {
				player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151172_bF));
				hippo.func_184230_a(player, Hand.MAIN_HAND);
			}
			assertTrue(hippo.isTamed());
			// Removing the hippo and emptying the hand keep later tests from seeing this one's
			// mount or item.
			hippo.func_70106_y();
			player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		}
	}

	@Test
	void aRiddenHippoObeysOnlyItsRiderWithACarrotOnAStick() {
		GameStart.game().run(RideHippo.class.getName());
	}

	@Test
	void aRiderGoesWithHisRam() {
		GameStart.game().run(RideRam.class.getName());
	}

	/** Dev, looking east, rides the mount on a stone floor for the body; then the floor goes and Dev is put back. */
	static void ride(MobEntity mount, Runnable body) {
		ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
		// This position is saved so the finally block can return the player to where he stood
		// before the ride.
		Vector3d before = player.func_213303_ch();
		BlockPos start = new BlockPos(780, 64, 780);
		// The floor runs from two blocks behind the start to eleven ahead, one block below it, so
		// a mount moving over one block in 20 ticks stays on it.
		for (int x = -2; x < 12; x++) player.func_71121_q().func_175656_a(start.func_177982_a(x, -1, 0), Blocks.field_150348_b.func_176223_P());
		mount.func_70012_b(start.func_177958_n() + 0.5, start.func_177956_o(), start.func_177952_p() + 0.5, 0.0F, 0.0F);
		player.func_71121_q().func_217376_c(mount);
		try {
			// Mounting happens inside the try so that any failure from here on still reaches the
			// cleanup.
			player.func_184205_a(mount, true);
			player.field_70177_z = -90.0F;
			body.run();
		} finally {
			// The player dismounts before the mount is removed, and the floor is replaced block by
			// block over the same range it was laid.
			player.func_184210_p();
			mount.func_70106_y();
			for (int x = -2; x < 12; x++) player.func_71121_q().func_175656_a(start.func_177982_a(x, -1, 0), Blocks.field_150350_a.func_176223_P());
			player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			player.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
		}
	}

	public static class RideHippo implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			HippoEntity hippo = ModEntityTypes.HIPPO.get().func_200721_a(player.func_71121_q());
			hippo.setTamed(true);
			ride(hippo, () -> {
				double x = hippo.func_226277_ct_();
				GameStart.game().tick(20);
				// With an empty hand, a drift under half a block over 20 ticks counts as not
				// obeying. The next check needs more than a full block, so the two outcomes cannot
				// overlap.
				assertTrue(hippo.func_226277_ct_() - x < 0.5, "without its item: " + x + " -> " + hippo.func_226277_ct_());
				player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151146_bM));
				x = hippo.func_226277_ct_();
				GameStart.game().tick(20);
				assertTrue(hippo.func_226277_ct_() - x > 1.0, "with it: " + x + " -> " + hippo.func_226277_ct_());
			});
		}
	}

	public static class RideRam implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			RamEntity ram = ModEntityTypes.RAM.get().func_200721_a(player.func_71121_q());
			ram.setTamed(true);
			ram.setSaddled(true);
			ride(ram, () -> {
				double x = ram.func_226277_ct_();
				// The player's part: the forward key, as its client's input would set it.
				player.func_191989_p(1.0F);
				GameStart.game().tick(20);
				assertTrue(ram.func_226277_ct_() - x > 1.0, x + " -> " + ram.func_226277_ct_());
				// A tolerance of 1.0E-6 on x and z checks that the rider moved with the ram rather
				// than being left behind.
				assertEquals(ram.func_226277_ct_(), player.func_226277_ct_(), 1.0E-6, "the rider is on his ram");
				assertEquals(ram.func_226281_cx_(), player.func_226281_cx_(), 1.0E-6, "the rider is on his ram");
			});
		}
	}
}
