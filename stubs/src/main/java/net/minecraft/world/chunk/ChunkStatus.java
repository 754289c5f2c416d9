// Stand-in for Minecraft 1.16.5: ChunkStatus (generation stages of a chunk; the stand-in's chunks are always FULL).
package net.minecraft.world.chunk;

/**
 * Only empty and full exist here; Minecraft also defines the generation stages between them.
 */
public class ChunkStatus {
	public static final ChunkStatus field_223226_a_ = new ChunkStatus("empty", 0);
	public static final ChunkStatus field_222617_m = new ChunkStatus("full", 11);
	public static final ChunkStatus EMPTY = field_223226_a_;
	public static final ChunkStatus FULL = field_222617_m;

	private final String name;
	private final int ordinal;

	private ChunkStatus(String name, int ordinal) {
		this.name = name;
		this.ordinal = ordinal;
	}

	public int func_222584_c() {
		return this.ordinal;
	}

	public String func_222596_d() {
		return this.name;
	}

	public boolean func_209003_a(ChunkStatus status) {
		return this.ordinal >= status.ordinal;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
