// Stand-in for Minecraft 1.16.5: ChunkPos (a 16x16 column position).
package net.minecraft.util.math;

import java.util.stream.Stream;

public class ChunkPos {
	/** SENTINEL: the packed form of an invalid position */
	public static final long field_222244_a = func_77272_a(1875016, 1875016);

	public final int field_77276_a;
	public final int field_77275_b;

	public ChunkPos(int x, int z) {
		this.field_77276_a = x;
		this.field_77275_b = z;
	}

	public ChunkPos(BlockPos pos) {
		this.field_77276_a = pos.func_177958_n() >> 4;
		this.field_77275_b = pos.func_177952_p() >> 4;
	}

	public ChunkPos(long packed) {
		this.field_77276_a = (int) packed;
		this.field_77275_b = (int) (packed >> 32);
	}

	/** asLong */
	public long func_201841_a() {
		return func_77272_a(this.field_77276_a, this.field_77275_b);
	}

	/** asLong(x, z) */
	public static long func_77272_a(int x, int z) {
		return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
	}

	/** getX(packed) */
	public static int func_212578_a(long packed) {
		return (int) (packed & 4294967295L);
	}

	/** getZ(packed) */
	public static int func_212579_b(long packed) {
		return (int) (packed >>> 32 & 4294967295L);
	}

	/** getXStart */
	public int func_180334_c() {
		return this.field_77276_a << 4;
	}

	/** getZStart */
	public int func_180333_d() {
		return this.field_77275_b << 4;
	}

	/** getXEnd */
	public int func_180332_e() {
		return (this.field_77276_a << 4) + 15;
	}

	/** getZEnd */
	public int func_180330_f() {
		return (this.field_77275_b << 4) + 15;
	}

	/** getRegionCoordX */
	public int func_222241_h() {
		return this.field_77276_a >> 5;
	}

	/** getRegionCoordZ */
	public int func_222242_i() {
		return this.field_77275_b >> 5;
	}

	/** getBlock(x, y, z) relative to the chunk */
	public BlockPos func_180331_a(int x, int y, int z) {
		return new BlockPos((this.field_77276_a << 4) + x, y, (this.field_77275_b << 4) + z);
	}

	/** asBlockPos: the chunk's corner at y 0 */
	public BlockPos func_206849_h() {
		return new BlockPos(this.func_180334_c(), 0, this.func_180333_d());
	}

	/** getChessboardDistance */
	public int func_226661_a_(ChunkPos o) {
		return Math.max(Math.abs(this.field_77276_a - o.field_77276_a), Math.abs(this.field_77275_b - o.field_77275_b));
	}

	/** getAllInBox(center, radius) */
	public static Stream<ChunkPos> func_222243_a(ChunkPos center, int radius) {
		return func_222239_a(new ChunkPos(center.field_77276_a - radius, center.field_77275_b - radius), new ChunkPos(center.field_77276_a + radius, center.field_77275_b + radius));
	}

	/** getAllInBox(start, end) */
	public static Stream<ChunkPos> func_222239_a(ChunkPos a, ChunkPos b) {
		java.util.List<ChunkPos> list = new java.util.ArrayList<ChunkPos>();
		for (int x = Math.min(a.field_77276_a, b.field_77276_a); x <= Math.max(a.field_77276_a, b.field_77276_a); x++) {
			for (int z = Math.min(a.field_77275_b, b.field_77275_b); z <= Math.max(a.field_77275_b, b.field_77275_b); z++) {
				list.add(new ChunkPos(x, z));
			}
		}
		return list.stream();
	}

	@Override
	public int hashCode() {
		int i = 1664525 * this.field_77276_a + 1013904223;
		int j = 1664525 * (this.field_77275_b ^ -559038737) + 1013904223;
		return i ^ j;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ChunkPos)) return false;
		ChunkPos c = (ChunkPos) o;
		return this.field_77276_a == c.field_77276_a && this.field_77275_b == c.field_77275_b;
	}

	@Override
	public String toString() {
		return "[" + this.field_77276_a + ", " + this.field_77275_b + "]";
	}
}
