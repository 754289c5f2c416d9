/*
 * Farmland that tolerates neglect and carries a tile entity: it accepts any plant, ignores
 * landings and scheduled ticks, and on random ticks either dries one moisture step or jumps
 * straight back to full when water or rain is near. hasWater feeds that wet-or-dry choice. Using a
 * nano bot item on it while a stem crop grows on top swaps it, server-side only, for the nano bot
 * fertilized farmland block, taking one item unless the player is in creative.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.tileentities.FertilizedFarmlandTileEntity;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.AttachedStemBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.FarmlandBlock;
import net.minecraft.block.StemBlock;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.FluidTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.FarmlandWaterManager;
import net.minecraftforge.common.IPlantable;

public class FertilizedFarmlandBlock extends FarmlandBlock {
	public FertilizedFarmlandBlock(AbstractBlock.Properties builder) {
		super(builder);
		// The default state starts at moisture 7, the top of the farmland moisture range, so a
		// freshly placed block begins fully wet.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_176531_a, 7));
	}
	
	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		// Only the server changes the block; on the client the method falls straight through to
		// PASS.
		if(!worldIn.func_201670_d()) {
			ItemStack stack = player.func_184586_b(handIn);
			Block crop = worldIn.func_180495_p(pos.func_177984_a()).func_177230_c();
			
			if(stack.func_77973_b() == ModItems.NANO_BOT.get()) {
				// Both growing and fruit-attached stems qualify; any other block above leaves this
				// block unchanged and the item unspent.
				if(crop instanceof AttachedStemBlock || crop instanceof StemBlock) {
					// Flag 3 notifies neighbours and sends the change to clients; the new block
					// takes its own default state, not this block's state.
					worldIn.func_180501_a(pos, ModBlocks.NANO_BOT_FERTILIZED_FARMLAND.get().func_176223_P(), 3);

					if(!player.func_184812_l_()) {
						stack.func_190918_g(1);
					}
				}
			}
		}

		return ActionResultType.PASS;
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}
	
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new FertilizedFarmlandTileEntity();
	}
	
	@Override
	public void func_225542_b_(BlockState state, ServerWorld worldIn, BlockPos pos, Random random) {
		int i = state.func_177229_b(field_176531_a);

		// Dry means no water in range and no rain falling on the space above. Example: moisture 3
		// with nothing nearby becomes 2 on this tick, while water anywhere in range sets it to 7
		// at once. At 0 it simply stays 0.
		if (!hasWater(worldIn, pos) && !worldIn.func_175727_C(pos.func_177984_a())) {
			if (i > 0) {
				worldIn.func_180501_a(pos, state.func_206870_a(field_176531_a, Integer.valueOf(i - 1)), 2);
			}

		} else if (i < 7) {
			// Flag 2 sends the change to clients without a neighbour update.
			worldIn.func_180501_a(pos, state.func_206870_a(field_176531_a, Integer.valueOf(7)), 2);

		}
	}
	
	/**
	 * Overriding the fall hook keeps the inherited farmland trampling from running, so a landing
	 * entity never changes this block.
	 */
	@Override
	public void func_180658_a(World worldIn, BlockPos pos, Entity entityIn, float fallDistance) {
		// Intentionally empty: falling on this farmland does nothing
	}

	/**
	 * Replacing the inherited scheduled tick means the base farmland reaction to that tick never
	 * runs for this block.
	 */
	@Override
	public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
		// Intentionally empty
	}

	@Override
	public boolean canSustainPlant(BlockState state, IBlockReader world, BlockPos pos, Direction facing, IPlantable plantable) {
		// Every plant on every face is accepted, whatever its plant type.
		return true;
	}
	
	/**
	* Checks for water within four blocks horizontally and one block above.
	*/
	private static boolean hasWater(IWorldReader worldIn, BlockPos pos) {
		// The inclusive box spans 9 by 2 by 9, so 162 positions across this layer and the one
		// above; the iterator reuses one mutable position, so blockpos must not be stored.
		for (BlockPos blockpos : BlockPos.func_218278_a(pos.func_177982_a(-4, 0, -4), pos.func_177982_a(4, 1, 4))) {
			if (worldIn.func_204610_c(blockpos).func_206884_a(FluidTags.field_206959_a)) {
				return true;
			}
		}

		// With no water block in range, a Forge water ticket registered for this position still
		// counts as water.
		return FarmlandWaterManager.hasBlockWaterTicket(worldIn, pos);
	}
}
