// Stand-in for Minecraft 1.16.5: ChunkSection (a 16-high slice of a chunk, read through the world that holds the blocks).
package net.minecraft.world.chunk;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.palette.IPalette;
import net.minecraft.world.World;

public class ChunkSection {
	/** The palette of every block state by its global id. */
	public static final IPalette<BlockState> field_205512_a = new net.minecraft.util.palette.PaletteIdentityMap<BlockState>(net.minecraft.block.Block.field_176229_d, net.minecraft.block.Blocks.field_150350_a.func_176223_P());

	private final int yBase;
	private final World world;
	private final int chunkX;
	private final int chunkZ;

	public ChunkSection(int yBase) {
		this(null, 0, 0, yBase);
	}

	public ChunkSection(World world, int chunkX, int chunkZ, int yBase) {
		this.world = world;
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
		this.yBase = yBase;
	}

	private BlockPos at(int x, int y, int z) {
		return new BlockPos((this.chunkX << 4) + x, this.yBase + y, (this.chunkZ << 4) + z);
	}

	public BlockState func_177485_a(int x, int y, int z) {
		// Without a world this gives null. Minecraft's section reads its own block storage and
		// never gives null.
		return this.world == null ? null : this.world.func_180495_p(this.at(x, y, z));
	}

	public BlockState func_222629_a(int x, int y, int z, BlockState state) {
		return this.func_177484_a(x, y, z, state, true);
	}

	public BlockState func_177484_a(int x, int y, int z, BlockState state, boolean useLocks) {
		// Without a world this stores nothing and returns the new state. Minecraft returns the old
		// one.
		if (this.world == null) return state;
		BlockPos pos = this.at(x, y, z);
		BlockState old = this.world.func_180495_p(pos);
		this.world.func_180501_a(pos, state, 2);
		return old;
	}

	public boolean func_76663_a() {
		return this.world == null || this.world.isSectionEmpty(this.chunkX, this.yBase >> 4, this.chunkZ);
	}

	public static boolean func_222628_a(ChunkSection section) {
		return section == Chunk.field_186036_a || section.func_76663_a();
	}

	public boolean func_206915_b() {
		return !this.func_76663_a();
	}

	public int func_222632_g() {
		return this.yBase;
	}
}
