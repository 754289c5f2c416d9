/*
 * Checks the holy shovel's area digging from the server side. InGame lays a 3 by 3 layer of dirt
 * around an origin, puts the player on it looking straight down while facing north, and breaks the
 * origin. It counts which of the nine blocks are gone and checks that the back row stays.
 * BreakOnce breaks a lone dirt block and counts the dirt items dropped near it, to show the
 * clicked block drops only one item. Each runnable removes the blocks and item entities it made
 * and puts the player back where they were, with yaw and pitch reset to zero.
 */
package com.evravan.nightmarecraft.items.equipment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** The holy shovel, breaking the dirt a player looks down at while facing north, digs the 3 by 2 area around it. */
class HolyShovelJobTest {

	@Test
	void theHolyShovelDigsTheAreaAroundTheBlockItBreaks() {
		GameStart.game().run(InGame.class.getName());
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			Vector3d at = player.func_213303_ch();
			// The layer spans x 339 to 341 and z 299 to 301 at y 79, one block below the player's
			// feet at y 80.
			BlockPos origin = new BlockPos(340, 79, 300);
			for (BlockPos pos : BlockPos.func_218278_a(origin.func_177982_a(-1, 0, -1), origin.func_177982_a(1, 0, 1))) {
				world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
			}
			// Yaw 180 faces north and pitch 90 looks straight down, so the origin is the block
			// that gets broken and the area is laid out relative to north.
			player.func_70012_b(340.5, 80, 300.5, 180.0F, 90.0F); // facing north, looking down
			ItemStack shovel = new ItemStack(ModItems.HOLY_SHOVEL.get());
			player.func_184611_a(Hand.MAIN_HAND, shovel);
			try {
				player.field_71134_c.func_180237_b(origin);
				int dug = 0;
				// Counts air over the same nine positions that were filled, so 6 means six blocks
				// were removed and three were left.
				for (BlockPos pos : BlockPos.func_218278_a(origin.func_177982_a(-1, 0, -1), origin.func_177982_a(1, 0, 1))) {
					if (world.func_180495_p(pos).func_196958_f()) dug++;
				}
				// Six out of nine: the origin's row and the row ahead of it are dug, and the row
				// behind (z 301) is not.
				assertEquals(6, dug, "the clicked block and the five around it, ahead of the player");
				assertEquals(Blocks.field_150346_d, world.func_180495_p(origin.func_177968_d()).func_177230_c(), "the row behind stays");
			} finally {
				// Clears all nine positions, dug or not, so the next run starts from the same
				// layer.
				for (BlockPos pos : BlockPos.func_218278_a(origin.func_177982_a(-1, 0, -1), origin.func_177982_a(1, 0, 1))) {
					world.func_217377_a(pos, false);
				}
				// Removes drops within 3 blocks of the origin so they don't stay in the world or
				// get counted by another test.
				for (ItemEntity item : world.func_217357_a(ItemEntity.class, new AxisAlignedBB(origin).func_186662_g(3))) item.func_70106_y();
				player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				player.func_70012_b(at.field_72450_a, at.field_72448_b, at.field_72449_c, 0.0F, 0.0F);
			}
		}
	}

	/** The block the player breaks with the holy shovel drops once, though the shovel's area already took it. */
	@Test
	void theClickedBlockDropsOnce() {
		GameStart.game().run(BreakOnce.class.getName());
	}

	public static class BreakOnce implements Runnable {
		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			Vector3d at = player.func_213303_ch();
			// x 350 keeps this origin apart from InGame's layer at x 340.
			BlockPos origin = new BlockPos(350, 79, 300);
			world.func_175656_a(origin, Blocks.field_150346_d.func_176223_P());
			player.func_70012_b(350.5, 80, 300.5, 180.0F, 90.0F);
			ItemStack shovel = new ItemStack(ModItems.HOLY_SHOVEL.get());
			player.func_184611_a(Hand.MAIN_HAND, shovel);
			try {
				player.field_71134_c.func_180237_b(origin);
				int dirt = 0;
				// Adds up stack sizes instead of counting entities, so one entity holding 2 dirt
				// would still fail the check below.
				for (ItemEntity item : world.func_217357_a(ItemEntity.class, new AxisAlignedBB(origin).func_186662_g(3))) dirt += item.func_92059_d().func_190916_E();
				assertEquals(1, dirt);
			} finally {
				for (ItemEntity item : world.func_217357_a(ItemEntity.class, new AxisAlignedBB(origin).func_186662_g(3))) item.func_70106_y();
				player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				player.func_70012_b(at.field_72450_a, at.field_72448_b, at.field_72449_c, 0.0F, 0.0F);
			}
		}
	}
}
