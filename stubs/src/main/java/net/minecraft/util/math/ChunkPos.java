// Stand-in for Minecraft 1.16.5: ChunkPos (a 16x16 column position).
package net.minecraft.util.math;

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

	/** asBlockPos: the chunk's corner at y 0 */
	public BlockPos func_206849_h() {
		return new BlockPos(this.func_180334_c(), 0, this.func_180333_d());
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
