/*
 * Decorative block with one fixed outline of nine boxes, merged once at class load and returned
 * for every state. Its item tooltip adds a gray translated description line.
 */
package com.evravan.nightmarecraft.blocks;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;

public class GryphonNestBlock extends Block {
	/**
	 * Coordinates run from -12 to 28 pixels: a one-pixel-thick base plate 23 pixels wide plus a
	 * pair of wall boxes on each of the four sides, so the outline reaches 12 pixels into each
	 * horizontal neighbour.
	 */
	private static final VoxelShape SHAPE = Stream.of(
		Block.func_208617_a(-3.5D, 0.0D, -3.5D, 19.5D, 1.0D, 19.5D), 
		Block.func_208617_a(-1.0D, 0.0D, 19.0D, 17.0D, 4.0D, 28.0D), 
		Block.func_208617_a(0.0D, 0.0D, 20.0D, 16.0D, 8.0D, 27.0D), 
		Block.func_208617_a(19.0D, 0.0D, -1.0D, 28.0D, 4.0D, 17.0D), 
		Block.func_208617_a(20.0D, 0.0D, 0.0D, 27.0D, 8.0D, 16.0D), 
		Block.func_208617_a(-1.0D, 0.0D, -12.0D, 17.0D, 5.0D, -3.0D), 
		Block.func_208617_a(0.0D, 0.0D, -12.0D, 16.0D, 8.0D, -5.0D), 
		Block.func_208617_a(-12.0D, 0.0D, -1.0D, -3.0D, 5.0D, 17.0D), 
		Block.func_208617_a(-12.0D, 0.0D, 0.0D, -5.0D, 8.0D, 16.0D)
	).reduce((v1, v2) -> { return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_); }).get();

	public GryphonNestBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// The same shape comes back for every state and context.
		return SHAPE;
	}
	
	@Override
	public void func_190948_a(ItemStack stack, IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {		
		// The key is "description." followed by the registry namespace and path, shown in gray
		// ahead of the inherited tooltip lines.
		tooltip.add(new TranslationTextComponent(Util.func_200697_a("description", getRegistryName())).func_240699_a_(TextFormatting.GRAY));
		
		super.func_190948_a(stack, worldIn, tooltip, flagIn);
	}
}
