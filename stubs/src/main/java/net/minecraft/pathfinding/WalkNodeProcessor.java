// Stand-in for Minecraft 1.16.5: WalkNodeProcessor (node processor for walking mobs (node types from the blocks around)).
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class WalkNodeProcessor extends NodeProcessor {
	@Override
	public PathPoint func_186318_b() {
		BlockPos pos = this.field_186326_b.func_233580_cy_();
		PathPoint p = this.func_176159_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		p.field_186287_m = PathNodeType.WALKABLE;
		return p;
	}

	@Override
	public FlaggedPathPoint func_224768_a(double x, double y, double z) {
		return new FlaggedPathPoint(this.func_176159_a((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)));
	}

	@Override
	public int func_222859_a(PathPoint[] points, PathPoint point) {
		return 0;
	}

	@Override
	public PathNodeType func_186319_a(IBlockReader blockaccessIn, int x, int y, int z, MobEntity entitylivingIn, int xSize, int ySize, int zSize, boolean canBreakDoorsIn, boolean canEnterDoorsIn) {
		return this.func_186330_a(blockaccessIn, x, y, z);
	}

	@Override
	public PathNodeType func_186330_a(IBlockReader blockaccessIn, int x, int y, int z) {
		return func_237231_a_(blockaccessIn, new BlockPos.Mutable(x, y, z));
	}

	public static PathNodeType func_237231_a_(IBlockReader reader, BlockPos.Mutable pos) {
		if (reader.func_180495_p(pos).func_196958_f()) {
			return reader.func_180495_p(pos.func_177977_b()).func_196958_f() ? PathNodeType.OPEN : PathNodeType.WALKABLE;
		}
		return PathNodeType.BLOCKED;
	}

	public static PathNodeType func_237232_a_(IBlockReader reader, BlockPos.Mutable pos, PathNodeType nodeType) {
		return nodeType;
	}

	public static PathNodeType func_237238_b_(IBlockReader reader, BlockPos.Mutable pos) {
		return func_237231_a_(reader, pos);
	}
}
