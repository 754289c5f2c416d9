// Stand-in for Minecraft 1.16.5: IntNBT (immutable int tag).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * equals and hashCode are Object's here, unlike Minecraft's value-based ones, so two tags both
 * holding 5 are unequal.
 */
public class IntNBT extends NumberNBT {
	public static final INBTType<IntNBT> field_229691_a_ = INBTType.of("INT", "TAG_Int", (in, depth, acc) -> {
		acc.func_152450_a(96);
		return func_229692_a_(in.readInt());
	});

	private final int data;

	private IntNBT(int data) {
		this.data = data;
	}

	/** valueOf */
	public static IntNBT func_229692_a_(int value) {
		return new IntNBT(value);
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException {
		output.writeInt(this.data);
	}

	@Override
	public byte func_74732_a() {
		return 3;
	}

	@Override
	public INBTType<IntNBT> func_225647_b_() {
		return field_229691_a_;
	}

	@Override
	public IntNBT func_74737_b() {
		return this;
	}

	@Override
	public long func_150291_c() {
		return (long) this.data;
	}

	@Override
	public int func_150287_d() {
		return this.data;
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
		return this.data + "";
	}
}
