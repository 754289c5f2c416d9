// Stand-in for Minecraft 1.16.5: ChunkManager (the loaded chunk holders of a server world and its tickets).
package net.minecraft.world.server;

import it.unimi.dsi.fastutil.longs.Long2ObjectLinkedOpenHashMap;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.chunk.Chunk;

public class ChunkManager {
	public final Long2ObjectLinkedOpenHashMap<ChunkHolder> field_219251_e = new Long2ObjectLinkedOpenHashMap<ChunkHolder>();
	public volatile Long2ObjectLinkedOpenHashMap<ChunkHolder> field_219252_f = this.field_219251_e;
	private final ServerWorld world;
	private final TicketManager ticketManager = new TicketManager();

	public ChunkManager(ServerWorld world) {
		this.world = world;
	}

	/** Registers a newly made chunk of the world. */
	public void addChunk(Chunk chunk) {
		this.field_219251_e.put(chunk.func_76632_l().func_201841_a(), new ChunkHolder(chunk.func_76632_l(), chunk));
	}

	public ChunkHolder func_219220_a(long chunkPosIn) {
		return this.field_219251_e.get(chunkPosIn);
	}

	public TicketManager func_219246_e() {
		return this.ticketManager;
	}

	/** True when no player is within 128 blocks of the chunk. */
	public boolean func_219243_d(ChunkPos chunkPosIn) {
		for (ServerPlayerEntity player : this.world.func_217369_A()) {
			double dx = chunkPosIn.func_180334_c() + 8 - player.func_226277_ct_();
			double dz = chunkPosIn.func_180333_d() + 8 - player.func_226281_cx_();
			if (dx * dx + dz * dz < 16384.0D && !player.func_175149_v()) return false;
		}
		return true;
	}

	public Iterable<ChunkHolder> func_223491_f() {
		return this.field_219252_f.values();
	}

	public void func_219174_a(ServerPlayerEntity player, ChunkPos chunkPos, IPacket<?>[] packetCache, boolean wasLoaded, boolean load) {
		// wasLoaded is ignored; Minecraft sends only when the chunk was not loaded, and unloads it
		// from the player when load is false and it was.
		if (load) {
			ChunkHolder holder = this.func_219220_a(chunkPos.func_201841_a());
			if (holder != null) {
				Chunk chunk = holder.func_219296_a().getNow(ChunkHolder.field_219308_c).left().orElse(null);
				if (chunk != null) this.sendChunkData(player, packetCache, chunk);
			}
		}
	}

	/**
	 * Sends nothing here; Minecraft sends the chunk's data packets.
	 */
	private void sendChunkData(ServerPlayerEntity player, IPacket<?>[] packetCache, Chunk chunkIn) {
	}
}
