// Stand-in for Minecraft 1.16.5: IChunk (a column of 16x256x16 blocks with its position).
package net.minecraft.world.chunk;

import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.IBlockReader;

public interface IChunk extends IBlockReader {
	@Nullable
	BlockState func_177436_a(BlockPos pos, BlockState state, boolean isMoving);

	void func_177426_a(BlockPos pos, TileEntity tileEntityIn);

	ChunkPos func_76632_l();

	ChunkSection[] func_76587_i();

	Set<BlockPos> func_203066_o();

	default void func_177427_f(boolean modified) {
	}

	default boolean func_201593_f() {
		return false;
	}

	/**
	 * Always FULL here; in Minecraft a chunk still being generated reports its current stage.
	 */
	default ChunkStatus func_201589_g() {
		return ChunkStatus.field_222617_m;
	}

	default long func_177416_w() {
		return 0L;
	}
}
