/*
 * Sets two farmland blocks side by side, one at moisture 7 and one at 6, then uses a stack of two
 * magic fertilizers on each from the first player's main hand. The moisture-7 block must turn into
 * fertilized farmland with SUCCESS and one fertilizer spent; the moisture-6 block must stay plain
 * farmland with FAIL and the count still 1, so a refused use costs nothing.
 */
package com.evravan.nightmarecraft.items;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.block.Blocks;
import net.minecraft.block.FarmlandBlock;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** Magic fertilizer turns fully moist farmland into fertilized farmland, and only that. */
class MagicFertilizerJobTest {

	@Test
	void fertilizerConvertsOnlyFullyMoistFarmland() {
		GameStart.game().run(InGame.class.getName());
	}

	/**
	 * Goes through the ItemStack rather than the item, as a real block click would, on the top
	 * face at the block's centre.
	 */
	static ActionResultType use(ServerPlayerEntity player, ItemStack stack, BlockPos pos) {
		return stack.func_196084_a(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(pos), Direction.UP, pos, false)));
	}

	public static class InGame implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			BlockPos wet = new BlockPos(80, 64, 80);
			BlockPos dry = new BlockPos(81, 64, 80);
			// Moisture 7 is the most farmland holds, and the only level the fertilizer takes.
			world.func_175656_a(wet, Blocks.field_150458_ak.func_176223_P().func_206870_a(FarmlandBlock.field_176531_a, 7));
			world.func_175656_a(dry, Blocks.field_150458_ak.func_176223_P().func_206870_a(FarmlandBlock.field_176531_a, 6));
			ItemStack fertilizer = new ItemStack(ModItems.MAGIC_FERTILIZER.get(), 2);
			player.func_184611_a(Hand.MAIN_HAND, fertilizer);

			assertEquals(ActionResultType.SUCCESS, use(player, fertilizer, wet));
			assertEquals(ModBlocks.FERTILIZED_FARMLAND.get(), world.func_180495_p(wet).func_177230_c());
			assertEquals(1, fertilizer.func_190916_E());

			assertEquals(ActionResultType.FAIL, use(player, fertilizer, dry));
			assertEquals(Blocks.field_150458_ak, world.func_180495_p(dry).func_177230_c(), "moisture 6 is not enough");
			// Still 1: the failed use on drier farmland must not consume a fertilizer.
			assertEquals(1, fertilizer.func_190916_E());
			player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		}
	}
}
