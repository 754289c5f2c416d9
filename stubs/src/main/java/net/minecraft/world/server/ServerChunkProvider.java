// Stand-in for Minecraft 1.16.5: ServerChunkProvider (the chunk provider of a server world: its chunk manager and tickets).
package net.minecraft.world.server;

import javax.annotation.Nullable;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.AbstractChunkProvider;
import net.minecraft.world.chunk.ChunkStatus;
import net.minecraft.world.chunk.IChunk;

public class ServerChunkProvider extends AbstractChunkProvider {
	public final ChunkManager field_217237_a;
	private final ServerWorld world;

	public ServerChunkProvider(ServerWorld world) {
		this.world = world;
		this.field_217237_a = new ChunkManager(world);
	}

	@Override
	@Nullable
	public IChunk func_212849_a_(int chunkX, int chunkZ, ChunkStatus requiredStatus, boolean load) {
		// requiredStatus and load are ignored; in Minecraft, with load false, a chunk not yet at
		// that status gives null.
		return this.world.func_212866_a_(chunkX, chunkZ);
	}

	@Override
	public World func_212864_k_() {
		return this.world;
	}

	public <T> void func_217228_a(TicketType<T> type, ChunkPos pos, int distance, T value) {
		this.field_217237_a.func_219246_e().func_219331_c(type, pos, distance, value);
	}

	public <T> void func_217222_b(TicketType<T> type, ChunkPos pos, int distance, T value) {
		this.field_217237_a.func_219246_e().func_219345_b(type, pos, distance, value);
	}

	public void func_217206_a(ChunkPos pos, boolean add) {
		this.field_217237_a.func_219246_e().func_219364_a(pos, add, true);
	}
}
