// Stand-in for Minecraft 1.16.5: FloatNBT (immutable float tag).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * Integer getters here cast, which truncates toward zero (-1.5f gives -1), while Minecraft's floor
 * (-2); equals is also Object's identity here, not by value.
 */
public class FloatNBT extends NumberNBT {
	public static final INBTType<FloatNBT> field_229688_a_ = INBTType.of("FLOAT", "TAG_Float", (in, depth, acc) -> {
		acc.func_152450_a(96);
		return func_229689_a_(in.readFloat());
	});

	private final float data;

	private FloatNBT(float data) {
		this.data = data;
	}

	/** valueOf */
	public static FloatNBT func_229689_a_(float value) {
		return new FloatNBT(value);
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException {
		output.writeFloat(this.data);
	}

	@Override
	public byte func_74732_a() {
		return 5;
	}

	@Override
	public INBTType<FloatNBT> func_225647_b_() {
		return field_229688_a_;
	}

	@Override
	public FloatNBT func_74737_b() {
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
		return (double) this.data;
	}

	@Override
	public float func_150288_h() {
		return this.data;
	}

	@Override
	public Number func_209908_j() {
		return this.data;
	}

	@Override
	public String toString() {
		return this.data + "f";
	}
}
