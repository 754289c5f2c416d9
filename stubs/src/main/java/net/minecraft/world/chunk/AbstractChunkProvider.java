// Stand-in for Minecraft 1.16.5: AbstractChunkProvider (hands out a world's chunks).
package net.minecraft.world.chunk;

import javax.annotation.Nullable;

import net.minecraft.world.World;

public abstract class AbstractChunkProvider implements AutoCloseable {
	@Nullable
	public abstract IChunk func_212849_a_(int chunkX, int chunkZ, ChunkStatus requiredStatus, boolean load);

	@Nullable
	public Chunk func_225313_a(int chunkX, int chunkZ) {
		IChunk chunk = this.func_212849_a_(chunkX, chunkZ, ChunkStatus.field_222617_m, false);
		return chunk instanceof Chunk ? (Chunk) chunk : null;
	}

	public Chunk func_217205_a(int chunkX, int chunkZ, boolean load) {
		return (Chunk) this.func_212849_a_(chunkX, chunkZ, ChunkStatus.field_222617_m, load);
	}

	public boolean func_222865_a(net.minecraft.util.math.ChunkPos pos) {
		return this.func_73149_a(pos.field_77276_a, pos.field_77275_b);
	}

	public boolean func_73149_a(int x, int z) {
		// True for every position. Minecraft's version checks that a full chunk is already
		// present.
		return true;
	}

	public abstract World func_212864_k_();

	@Override
	public void close() {
	}
}
