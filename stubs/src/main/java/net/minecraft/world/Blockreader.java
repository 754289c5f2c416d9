// Stand-in for Minecraft 1.16.5: Blockreader (a column of block states (the view a generator has of one x/z)).
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public final class Blockreader implements IBlockReader {
	private final BlockState[] states;

	public Blockreader(BlockState[] states) {
		this.states = states;
	}

	@Override
	@Nullable
	public TileEntity func_175625_s(BlockPos pos) {
		return null;
	}

	@Override
	public BlockState func_180495_p(BlockPos pos) {
		int y = pos.func_177956_o();
		return y >= 0 && y < this.states.length ? this.states[y] : Blocks.field_150350_a.func_176223_P();
	}

	@Override
	public FluidState func_204610_c(BlockPos pos) {
		return this.func_180495_p(pos).func_204520_s();
	}
}
