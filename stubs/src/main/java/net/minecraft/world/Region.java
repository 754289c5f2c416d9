// Stand-in for Minecraft 1.16.5: Region (a cached view of the blocks around a path search; reads the world).
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public class Region implements IBlockReader {
	protected final World field_72815_e;

	public Region(World worldIn, BlockPos from, BlockPos to) {
		this.field_72815_e = worldIn;
	}

	@Override
	@Nullable
	public TileEntity func_175625_s(BlockPos pos) {
		return this.field_72815_e.func_175625_s(pos);
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		return this.field_72815_e.func_180495_p(pos);
	}

	@Override
	public FluidState func_204610_c(BlockPos pos) {
		return this.field_72815_e.func_204610_c(pos);
	}
}
