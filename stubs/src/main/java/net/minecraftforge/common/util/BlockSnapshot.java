// Stand-in for Minecraft Forge 1.16.5: BlockSnapshot, a block state at a position of a world, taken before the block changes.
package net.minecraftforge.common.util;

import net.minecraft.block.BlockState;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class BlockSnapshot {
	private final RegistryKey<World> dim;
	private final IWorld world;
	private final BlockPos pos;
	private final BlockState replaced;
	private final BlockState current;

	private BlockSnapshot(RegistryKey<World> dim, IWorld world, BlockPos pos, BlockState replaced, BlockState current) {
		this.dim = dim;
		this.world = world;
		this.pos = pos.func_185334_h();
		this.replaced = replaced;
		this.current = current;
	}

	/** replaced is the state before the change, current the one now in the world. */
	public static BlockSnapshot create(RegistryKey<World> dim, IWorld world, BlockPos pos, BlockState replaced, BlockState current) {
		return new BlockSnapshot(dim, world, pos, replaced, current);
	}

	/** The state at pos now (before the caller changes it). */
	public static BlockSnapshot create(RegistryKey<World> dim, IWorld world, BlockPos pos) {
		BlockState state = world.func_180495_p(pos);
		return new BlockSnapshot(dim, world, pos, state, state);
	}

	public RegistryKey<World> getDimension() {
		return dim;
	}

	public IWorld getWorld() {
		return world;
	}

	public BlockPos getPos() {
		return pos;
	}

	public BlockState getReplacedBlock() {
		return replaced;
	}

	public BlockState getCurrentBlock() {
		return current;
	}
}
