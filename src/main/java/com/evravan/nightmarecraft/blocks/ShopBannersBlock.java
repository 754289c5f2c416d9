/*
 * A block that faces one of the four horizontal directions and whose outline is one of four fixed
 * flat boxes, chosen when the block is constructed. The outline is turned to match the block's
 * FACING value. The block draws nothing through the normal model path and gives every placed block
 * its own ShopBannersTileEntity. The outline is rebuilt and rotated on each shape query rather
 * than cached.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.tileentities.ShopBannersTileEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

public class ShopBannersBlock extends RotatableBlock
{
	/**
	 * Set once in the constructor, usually to one of the constants below; only its outer bounding
	 * box is ever used, so a compound shape would collapse to a single box.
	 */
	private VoxelShape shapeType;

	/**
	 * Values are in sixteenths of a block, so x from -8 to 24 overhangs half a block on each side,
	 * and z from 8 to 9 makes a sheet one pixel thick through the middle.
	 */
	public static final VoxelShape CENTRE = Block.func_208617_a(-8.0, 0.0, 8.0, 24.0, 16.0, 9.0);
	public static final VoxelShape SIDE = Block.func_208617_a(-8.0, 0.0, 16.0, 24.0, 16.0, 15.0);
	public static final VoxelShape LARGE = Block.func_208617_a(-8.0, 0.0, 16.0, 24.0, 32.0, 15.0);
	/**
	 * Runs from -16 to 32, which is three blocks wide in total: one full block of overhang on each
	 * side.
	 */
	public static final VoxelShape LONG = Block.func_208617_a(-16.0, 0.0, 16.0, 32.0, 16.0, 15.0);

	public ShopBannersBlock(AbstractBlock.Properties properties, VoxelShape sType) {
		super(properties);
    	shapeType = sType;
	}

	/**
	 * Rendered by the tile entity renderer only
	 */
	@Override
	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.ENTITYBLOCK_ANIMATED;
	}

	/**
	 * Rotates the base shape by quarter turns to match the facing of the block
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// Starts from the outer bounding box of the chosen shape, with coordinates in whole
		// blocks.
		VoxelShape shape = VoxelShapes.func_197881_a(shapeType.func_197752_a());
		// Counts the quarter turns from NORTH's horizontal index; the +4 keeps the difference
		// positive before % 4. For example, with index 0 against NORTH's 2, (0 - 2 + 4) % 4 = 2
		// turns.
		int times = (((Direction)state.func_177229_b((Property) FACING)).func_176736_b() - Direction.NORTH.func_176736_b() + 4) % 4;

		// Each pass maps the box (minX, minY, minZ, maxX, maxY, maxZ) to (1 - maxZ, minY, minX, 1
		// - minZ, maxY, maxX), which turns it a quarter turn about the block's vertical centre
		// line and leaves the heights unchanged. For example, CENTRE's x -0.5..1.5 and z
		// 0.5..0.5625 become x 0.4375..0.5 and z -0.5..1.5.
		for (int i=0; i<times; i++) {
            AxisAlignedBB box = shape.func_197752_a();
			// The rotated box becomes the new shape; joining it to the empty shape adds nothing
			// else, so the next pass reads back exactly this box.
			shape = VoxelShapes.func_197872_a(
            					VoxelShapes.func_197880_a(),
            					VoxelShapes.func_197873_a(1d - box.field_72334_f,
            												box.field_72338_b,
            												box.field_72340_a,
            												1d - box.field_72339_c,
            												box.field_72337_e,
            												box.field_72336_d)
            						);
		}

		return shape;
	}

	/**
	 * Lets skylight pass through unless the block holds a fluid
	 */
	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return state.func_204520_s().func_206888_e();
	}

	@Override
	public boolean hasTileEntity(BlockState state)
	{
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world)
	{
		// Each placed block gets a fresh instance, because hasTileEntity answers true for every
		// state.
		return new ShopBannersTileEntity();
	}
}
