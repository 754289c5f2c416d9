/*
 * Shared base for the crafter blocks: each one carries a tile entity, draws with the animated
 * entity-block render type, and gives comparators a level computed from the tile's inventory. When
 * the block is replaced by a different block on the server, the tile is told to unbind and its
 * contents are dropped before the base replacement logic runs.
 */
package com.evravan.nightmarecraft.blocks.crafterold;

import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.tileentities.crafterold.CrafterBaseTileEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.inventory.container.Container;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CrafterBaseBlock extends RotatableBlock
{

	public CrafterBaseBlock(AbstractBlock.Properties properties)
	{
		super(properties);
	}

	@Override
	public boolean hasTileEntity(BlockState state)
	{
		return true;
	}

	@Override
	public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving)
	{
		// The block comparison skips state changes within the same block, so contents are not
		// dropped when only the block state changes.
		if (!worldIn.field_72995_K && state.func_177230_c() != newState.func_177230_c())
		{
			TileEntity tile = worldIn.func_175625_s(pos);

			if (tile instanceof CrafterBaseTileEntity)
			{
				((CrafterBaseTileEntity) tile).sendUnbindSignal();
				InventoryHelper.func_180175_a(worldIn, pos, (CrafterBaseTileEntity) tile);
			}
		}

		super.func_196243_a(state, worldIn, pos, newState, isMoving);
	}

	@Override
	public BlockRenderType func_149645_b(BlockState state)
	{
		return BlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public boolean func_149740_M(BlockState state)
	{
		return true;
	}

	@Override
	public int func_180641_l(BlockState blockState, World worldIn, BlockPos pos)
	{
		// Returns 0 when the tile is missing or of another type; otherwise Container derives the
		// level from how full the inventory is.
		TileEntity tile = worldIn.func_175625_s(pos);

		if (tile instanceof CrafterBaseTileEntity)
		{
			return Container.func_94526_b((CrafterBaseTileEntity) tile);
		}

		return 0;
	}
}
