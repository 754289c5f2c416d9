// Stand-in for Minecraft 1.16.5: LongNBT (immutable long tag).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class LongNBT extends NumberNBT {
	public static final INBTType<LongNBT> field_229697_a_ = INBTType.of("LONG", "TAG_Long", (in, depth, acc) -> {
		acc.func_152450_a(128);
		return func_229698_a_(in.readLong());
	});

	private final long data;

	private LongNBT(long data) {
		this.data = data;
	}

	/** valueOf */
	public static LongNBT func_229698_a_(long value) {
		return new LongNBT(value);
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException {
		output.writeLong(this.data);
	}

	@Override
	public byte func_74732_a() {
		return 4;
	}

	@Override
	public INBTType<LongNBT> func_225647_b_() {
		return field_229697_a_;
	}

	@Override
	public LongNBT func_74737_b() {
		return this;
	}

	@Override
	public long func_150291_c() {
		return this.data;
	}

	@Override
	public int func_150287_d() {
		return (int) this.data;
	}

	@Override
	public short func_150289_e() {
		return (short) this.data;
	}

	@Override
	public byte func_150290_f() {
		return (byte) this.data;
	}

	@Override
	public double func_150286_g() {
		return (double) this.data;
	}

	@Override
	public float func_150288_h() {
		return (float) this.data;
	}

	@Override
	public Number func_209908_j() {
		return this.data;
	}

	@Override
	public String toString() {
		return this.data + "L";
	}
}
