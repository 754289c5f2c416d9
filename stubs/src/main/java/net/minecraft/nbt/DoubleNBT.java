// Stand-in for Minecraft 1.16.5: DoubleNBT (immutable double tag).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Integer getters here cast, which truncates toward zero (-1.5 gives -1), while Minecraft's floor
 * (-2); equals is also Object's identity here, not by value.
 */
public class DoubleNBT extends NumberNBT {
	public static final INBTType<DoubleNBT> field_229683_a_ = INBTType.of("DOUBLE", "TAG_Double", (in, depth, acc) -> {
		acc.func_152450_a(128);
		return func_229684_a_(in.readDouble());
	});

	private final double data;

	private DoubleNBT(double data) {
		this.data = data;
	}

	/** valueOf */
	public static DoubleNBT func_229684_a_(double value) {
		return new DoubleNBT(value);
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException {
		output.writeDouble(this.data);
	}

	@Override
	public byte func_74732_a() {
		return 6;
	}

	@Override
	public INBTType<DoubleNBT> func_225647_b_() {
		return field_229683_a_;
	}

	@Override
	public DoubleNBT func_74737_b() {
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
		return (short) this.data;
	}

	@Override
	public byte func_150290_f() {
		return (byte) this.data;
	}

	@Override
	public double func_150286_g() {
		return this.data;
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
		return this.data + "d";
	}
}
