// Stand-in for Minecraft 1.16.5: WalkNodeProcessor (node processor for walking mobs (node types from the blocks around)).
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class WalkNodeProcessor extends NodeProcessor {
	protected final it.unimi.dsi.fastutil.longs.Long2ObjectMap<PathNodeType> field_237226_k_ = new it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap<PathNodeType>();

	@Override
	public void func_225578_a_(net.minecraft.world.Region sourceIn, MobEntity mob) {
		super.func_225578_a_(sourceIn, mob);
		this.field_237226_k_.clear();
	}

	protected boolean func_237239_b_(BlockPos pos) {
		PathNodeType type = this.func_186330_a(this.field_176169_a, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return type != PathNodeType.OPEN && this.field_186326_b.func_184643_a(type) >= 0.0F;
	}

	protected PathPoint func_237223_a_(BlockPos pos) {
		return this.func_176159_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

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
		// Always gives 0 neighbours here, so no search can grow; the game lists the reachable
		// nodes around the point.
		return 0;
	}

	@Override
	public PathNodeType func_186319_a(IBlockReader blockaccessIn, int x, int y, int z, MobEntity entitylivingIn, int xSize, int ySize, int zSize, boolean canBreakDoorsIn, boolean canEnterDoorsIn) {
		// Only the one block is read, while the game checks the mob's whole size and its door
		// abilities.
		return this.func_186330_a(blockaccessIn, x, y, z);
	}

	public PathNodeType func_193577_a(IBlockReader worldIn, int x, int y, int z, int xSize, int ySize, int zSize, boolean canOpenDoorsIn, boolean canEnterDoorsIn, java.util.EnumSet<PathNodeType> nodeTypeEnum, PathNodeType nodeType, BlockPos pos) {
		for (int i = 0; i < xSize; ++i)
			for (int j = 0; j < ySize; ++j)
				for (int k = 0; k < zSize; ++k) nodeTypeEnum.add(this.func_186330_a(worldIn, x + i, y + j, z + k));
		// Returns the given type unchanged and collects raw types, while the game adjusts each
		// block's type and returns the origin's.
		return nodeType;
	}

	/** Adjusts a node type for doors, rails and leaves: a closed wooden door is walkable for mobs that open and enter doors, an open door blocks mobs that don't enter, a rail is impassable off a rail block, leaves block. */
	protected PathNodeType func_215744_a(IBlockReader worldIn, boolean canOpenDoorsIn, boolean canEnterDoorsIn, BlockPos pos, PathNodeType nodeType) {
		if (nodeType == PathNodeType.DOOR_WOOD_CLOSED && canOpenDoorsIn && canEnterDoorsIn) {
			return PathNodeType.WALKABLE_DOOR;
		}
		if (nodeType == PathNodeType.DOOR_OPEN && !canEnterDoorsIn) {
			return PathNodeType.BLOCKED;
		}
		if (nodeType == PathNodeType.RAIL && !(worldIn.func_180495_p(pos).func_177230_c() instanceof net.minecraft.block.AbstractRailBlock) && !(worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() instanceof net.minecraft.block.AbstractRailBlock)) {
			return PathNodeType.UNPASSABLE_RAIL;
		}
		if (nodeType == PathNodeType.LEAVES) {
			return PathNodeType.BLOCKED;
		}
		return nodeType;
	}

	@Override
	public PathNodeType func_186330_a(IBlockReader blockaccessIn, int x, int y, int z) {
		return func_237231_a_(blockaccessIn, new BlockPos.Mutable(x, y, z));
	}

	public static PathNodeType func_237231_a_(IBlockReader reader, BlockPos.Mutable pos) {
		// Gives only OPEN, WALKABLE or BLOCKED, never the game's water, lava, door, fence or
		// danger types.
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
