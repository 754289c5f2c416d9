// Stand-in for Minecraft 1.16.5: ShortNBT (immutable short tag).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ShortNBT extends NumberNBT {
	public static final INBTType<ShortNBT> field_229700_a_ = INBTType.of("SHORT", "TAG_Short", (in, depth, acc) -> {
		acc.func_152450_a(80);
		return func_229701_a_(in.readShort());
	});

	private final short data;

	private ShortNBT(short data) {
		this.data = data;
	}

	/** valueOf */
	public static ShortNBT func_229701_a_(short value) {
		return new ShortNBT(value);
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException {
		output.writeShort(this.data);
	}

	@Override
	public byte func_74732_a() {
		return 2;
	}

	@Override
	public INBTType<ShortNBT> func_225647_b_() {
		return field_229700_a_;
	}

	@Override
	public ShortNBT func_74737_b() {
		return this;
	}

	@Override
	public long func_150291_c() {
		return (long) this.data;
	}

	@Override
	public int func_150287_d() {
		return (int) this.data;
	}

	@Override
	public short func_150289_e() {
		return this.data;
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
		return this.data + "s";
	}
}
