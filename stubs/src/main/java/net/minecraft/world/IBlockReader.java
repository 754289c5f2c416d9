// Stand-in for Minecraft 1.16.5: IBlockReader (reads block states, fluid states and tile entities by position).
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;

public interface IBlockReader {
	@Nullable
	TileEntity func_175625_s(BlockPos pos);

	BlockState func_180495_p(BlockPos pos);

	FluidState func_204610_c(BlockPos pos);

	/** getHeight: the build height of the world. */
	default int func_217301_I() {
		return 256;
	}

	/** Walks the segment in small steps and stops at the first block that is not air. */
	default BlockRayTraceResult func_217299_a(RayTraceContext context) {
		// Unlike Minecraft, which tests block shapes and the context's block and fluid modes, this
		// stub samples every eighth of a block, treats any non-air block as a full cube and
		// ignores fluids.
		Vector3d start = context.func_222253_b();
		Vector3d end = context.func_222250_a();
		double dx = end.field_72450_a - start.field_72450_a;
		double dy = end.field_72448_b - start.field_72448_b;
		double dz = end.field_72449_c - start.field_72449_c;
		double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
		int steps = Math.max(1, (int) Math.ceil(len * 8.0D));
		BlockPos last = null;
		for (int i = 0; i <= steps; ++i) {
			double t = (double) i / steps;
			Vector3d point = new Vector3d(start.field_72450_a + dx * t, start.field_72448_b + dy * t, start.field_72449_c + dz * t);
			BlockPos pos = new BlockPos(Math.floor(point.field_72450_a), Math.floor(point.field_72448_b), Math.floor(point.field_72449_c));
			if (pos.equals(last)) continue;
			Direction face = Direction.UP;
			if (last != null) {
				if (pos.func_177958_n() != last.func_177958_n()) face = dx > 0 ? Direction.WEST : Direction.EAST;
				else if (pos.func_177956_o() != last.func_177956_o()) face = dy > 0 ? Direction.DOWN : Direction.UP;
				else face = dz > 0 ? Direction.NORTH : Direction.SOUTH;
			}
			last = pos;
			if (blocksRay(this.func_180495_p(pos))) return new BlockRayTraceResult(point, face, pos, i == 0);
		}
		Direction missFace = Math.abs(dy) >= Math.abs(dx) && Math.abs(dy) >= Math.abs(dz) ? (dy > 0 ? Direction.DOWN : Direction.UP) : Math.abs(dx) >= Math.abs(dz) ? (dx > 0 ? Direction.WEST : Direction.EAST) : (dz > 0 ? Direction.NORTH : Direction.SOUTH);
		return BlockRayTraceResult.func_216352_a(end, missFace, new BlockPos(Math.floor(end.field_72450_a), Math.floor(end.field_72448_b), Math.floor(end.field_72449_c)));
	}

	static boolean blocksRay(BlockState state) {
		return state != null && !state.func_196958_f();
	}

	/**
	 * Always 0 here, whereas Minecraft returns the light the block at pos emits.
	 */
	default int func_217298_h(BlockPos pos) {
		return 0;
	}

	default int func_201572_C() {
		return 15;
	}

	default int func_234938_ad_() {
		return 256;
	}

	@Nullable
	default TileEntity getTileEntity(BlockPos pos) {
		return func_175625_s(pos);
	}

	default BlockState getBlockState(BlockPos pos) {
		return func_180495_p(pos);
	}

	default FluidState getFluidState(BlockPos pos) {
		return func_204610_c(pos);
	}
}
