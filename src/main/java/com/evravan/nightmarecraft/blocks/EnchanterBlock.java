package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.tileentities.EnchanterBlockEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * The mod's enchanting table (registered as nightmarecraft:enchanting_table). Using it opens the
 * EnchanterContainer, which moves an enchanted book's enchantments onto an item when the blocks
 * around the table give enough power. The tile entity animates the book and names the screen.
 */
public class EnchanterBlock extends Block {
	/**
	 * Three quarters of a block high, like the vanilla table.
	 */
	private static final VoxelShape SHAPE = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 12.0D, 16.0D);

	public EnchanterBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		return SHAPE;
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
		if (!worldIn.func_201670_d()) {
			TileEntity te = worldIn.func_175625_s(pos);
			if (te instanceof EnchanterBlockEntity) {
				NetworkHooks.openGui((ServerPlayerEntity) player, (EnchanterBlockEntity) te, pos);
			}
		}
		return ActionResultType.func_233537_a_(worldIn.func_201670_d());
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new EnchanterBlockEntity();
	}
}
