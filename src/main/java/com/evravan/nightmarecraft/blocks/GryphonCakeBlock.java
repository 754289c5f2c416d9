/*
 * Decorative horizontally facing block whose outline is one shape built from eight boxes and
 * precomputed in four quarter-turn rotations at class load. Placement turns it toward the player,
 * and the outline lookup maps the facing onto one of those rotations. Its item tooltip adds a gray
 * translated description line.
 */
package com.evravan.nightmarecraft.blocks;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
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

public class GryphonCakeBlock extends Block {
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	/**
	 * Boxes are in pixels, 16 per block, merged with OR; the top box reaches 18 pixels, so the
	 * outline rises above the block space.
	 */
	private static final VoxelShape SHAPE = Stream.of(
		Block.func_208617_a(1.5D, 0.0D, 2.5D, 15.5D, 5.0D, 12.5D),
		Block.func_208617_a(3.5D, 0.0D, 0.5D, 12.5D, 4.0D, 14.5D),
		Block.func_208617_a(2.5D, 0.0D, 3.5D, 13.5D, 8.0D, 13.5D),
		Block.func_208617_a(4.5D, 6.0D, 2.5D, 14.5D, 12.0D, 11.5D),
		Block.func_208617_a(6.5D, 7.0D, 11.5D, 11.5D, 12.0D, 14.5D),
		Block.func_208617_a(12.5D, 9.0D, 5.5D, 15.5D, 14.0D, 9.5D),
		Block.func_208617_a(5.5D, 10.0D, 4.5D, 12.5D, 17.0D, 12.5D),
		Block.func_208617_a(6.5D, 14.0D, 6.5D, 11.5D, 18.0D, 11.5D)
	).reduce((v1, v2) -> { return VoxelShapes.func_197878_a(v1, v2, IBooleanFunction.field_223244_o_); }).get();

	/**
	 * Index 0 is the unrotated shape; slots 1 to 3 hold empty placeholders until the static block
	 * below fills them in order.
	 */
	static VoxelShape[] rotatedShapes = new VoxelShape[] {
		SHAPE,
		VoxelShapes.func_197880_a(),
		VoxelShapes.func_197880_a(),
		VoxelShapes.func_197880_a()
	};

	static {
		// Each entry is the previous shape turned a quarter around the vertical axis
		for (int i = 0; i < 3; i++) {
			List<VoxelShape> tempList = new ArrayList<>();

			// Each box maps x to 1 - z and z to x, leaving y untouched. Example: x 0.1 to 0.3, z
			// 0.6 to 0.8 becomes x 0.2 to 0.4, z 0.1 to 0.3.
			rotatedShapes[i].func_197755_b((minX, minY, minZ, maxX, maxY, maxZ) -> {
				tempList.add(VoxelShapes.func_197873_a(1.0 - maxZ, minY, minX, 1.0 - minZ, maxY, maxX));
			});

			// The turned boxes are merged back by union; get() succeeds because every rotated
			// shape contains at least one box.
			rotatedShapes[i+1] = tempList.stream().reduce(VoxelShapes::func_197872_a).get();
		}
	}

	public GryphonCakeBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// Horizontal index runs south 0, west 1, north 2, east 3, so adding 2 modulo 4 gives north
		// 0 (the unrotated shape), east 1, south 2, west 3.
		return rotatedShapes[(state.func_177229_b(FACING).func_176736_b() + 2) % 4];
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// The opposite of the player's facing, so the front points back at whoever placed it.
		return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	@Override
	public void func_190948_a(ItemStack stack, IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {		
		// The key is "description." followed by the registry namespace and path, shown in gray
		// ahead of the inherited tooltip lines.
		tooltip.add(new TranslationTextComponent(Util.func_200697_a("description", getRegistryName())).func_240699_a_(TextFormatting.GRAY));
		
		super.func_190948_a(stack, worldIn, tooltip, flagIn);
	}
}
