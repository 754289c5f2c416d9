/*
 * Checks inside the running game that turning a multiblock sorter by using its slave block leaves
 * the master's inventory in place and spills no items. The test hands the nested Turn runnable to
 * the game by class name. Turn builds the master and its multiblock at a fixed position, puts one
 * item in slot 1, uses the slave, and then asserts the facing, the slot count and an empty area
 * around it. A finally block removes dropped items and overwrites both positions so later runs
 * start from the same blocks.
 */
package com.evravan.nightmarecraft.blocks.multiblock;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.blocks.multiblock.sorter.SorterMasterBlock;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.tileentities.mulitblock.sorter.SorterMasterTileEntity;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/** A sorter turned by a click on its slave keeps the items its master holds. */
class SorterJobTest {

	static final BlockPos MASTER = new BlockPos(420, 64, 300);
	/**
	 * Derived from MASTER when the class loads, so moving MASTER moves the slave position with it.
	 */
	static final BlockPos SLAVE = MASTER.func_177978_c();

	@Test
	void aSorterTurnedByItsSlaveKeepsItsItems() {
		GameStart.game().run(Turn.class.getName());
	}

	public static class Turn implements Runnable {
		@Override
		public void run() {
			ServerWorld world = ServerLifecycleHooks.getCurrentServer().func_241755_D_();
			// Takes the first player in the server's list, so the run needs at least one player
			// online or get(0) throws.
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			BlockState state = ModBlocks.SORTER_MASTER.get().func_176223_P();
			world.func_175656_a(MASTER, state);
			// The master state is set first and placeMultiBlock adds the rest; the use below
			// reaches the sorter only through whatever placeMultiBlock put at SLAVE.
			ModBlocks.SORTER_MASTER.get().placeMultiBlock(world, state, MASTER);
			SorterMasterTileEntity sorter = (SorterMasterTileEntity) world.func_175625_s(MASTER);
			// Puts exactly one item in slot 1, so the count of 1 checked after the turn fails if
			// the stack is lost or duplicated.
			sorter.func_70299_a(1, new ItemStack(Items.field_151055_y));
			// The box around MASTER grown by 2 is where spilled items would land; the same box is
			// searched in the assertion and in cleanup.
			AxisAlignedBB around = new AxisAlignedBB(MASTER).func_186662_g(2);
			try {
				// The player uses the block state at SLAVE with the main hand and a hit result
				// built on SLAVE itself, as a click on the slave would.
				world.func_180495_p(SLAVE).func_227031_a_(world, player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237489_a_(SLAVE), Direction.UP, SLAVE, false));
				// The host's chunk tells the old master state that it was replaced.
				state.func_196947_b(world, MASTER, world.func_180495_p(MASTER), false);
				// EAST is the facing expected after one turn from the default state the master was
				// placed with.
				assertEquals(Direction.EAST, world.func_180495_p(MASTER).func_177229_b(SorterMasterBlock.HORIZONTAL_FACING), "the master turned");
				assertEquals(1, sorter.func_70301_a(1).func_190916_E(), "the stick stays in the sorter");
				assertTrue(world.func_217357_a(ItemEntity.class, around).isEmpty(), "nothing is spilled");
			} finally {
				// Cleanup runs even when an assertion fails: dropped items in the box are removed,
				// then the slave and master positions are overwritten with the same default state.
				for (ItemEntity item : world.func_217357_a(ItemEntity.class, around)) item.func_70106_y();
				world.func_175656_a(SLAVE, Blocks.field_150350_a.func_176223_P());
				world.func_175656_a(MASTER, Blocks.field_150350_a.func_176223_P());
			}
		}
	}
}
