// Stand-in for Minecraft 1.16.5: SectionPos (a 16x16x16 section position).
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3i;

public class SectionPos extends Vector3i {
	private SectionPos(int x, int y, int z) {
		super(x, y, z);
	}

	/** of(x, y, z) */
	public static SectionPos func_218154_a(int x, int y, int z) {
		return new SectionPos(x, y, z);
	}

	/** from(BlockPos) */
	public static SectionPos func_218167_a(BlockPos pos) {
		return new SectionPos(func_218159_a(pos.func_177958_n()), func_218159_a(pos.func_177956_o()), func_218159_a(pos.func_177952_p()));
	}

	/** from(ChunkPos, y) */
	public static SectionPos func_218156_a(ChunkPos pos, int y) {
		return new SectionPos(pos.field_77276_a, y, pos.field_77275_b);
	}

	/** toChunk(block coordinate) */
	public static int func_218159_a(int coord) {
		return coord >> 4;
	}

	/** mask(block coordinate) */
	public static int func_218171_b(int coord) {
		return coord & 15;
	}

	/** toWorld(section coordinate) */
	public static int func_218142_c(int coord) {
		return coord << 4;
	}

	/** getWorldStartX */
	public int func_218149_d() {
		return this.func_177958_n() << 4;
	}

	/** getWorldStartY */
	public int func_218163_e() {
		return this.func_177956_o() << 4;
	}

	/** getWorldStartZ */
	public int func_218157_f() {
		return this.func_177952_p() << 4;
	}

	/** asChunkPos */
	public ChunkPos func_218155_a() {
		return new ChunkPos(this.func_177958_n(), this.func_177952_p());
	}
}
