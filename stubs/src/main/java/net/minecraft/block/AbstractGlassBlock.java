// Stand-in for Minecraft 1.16.5: AbstractGlassBlock (a see-through full block).
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class AbstractGlassBlock extends Block {
	protected AbstractGlassBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public float func_220080_a(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 1.0F;
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}
}
