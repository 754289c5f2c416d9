// Stand-in for Minecraft 1.16.5: ByteNBT (immutable byte tag).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteNBT extends NumberNBT {
	public static final INBTType<ByteNBT> field_229670_a_ = INBTType.of("BYTE", "TAG_Byte", (in, depth, acc) -> {
		acc.func_152450_a(72);
		return func_229671_a_(in.readByte());
	});

	private final byte data;

	private ByteNBT(byte data) {
		this.data = data;
	}

	/** valueOf */
	public static ByteNBT func_229671_a_(byte value) {
		// This makes a new tag per call, where Minecraft returns one cached instance per byte
		// value, so == never matches equal tags here, even the 0 and 1 constants.
		return new ByteNBT(value);
	}

	public static final ByteNBT field_229669_a_ = new ByteNBT((byte) 0);
	public static final ByteNBT field_229668_a_ = new ByteNBT((byte) 1);

	/** valueOf(boolean) */
	public static ByteNBT func_229672_a_(boolean value) {
		return new ByteNBT(value ? (byte) 1 : (byte) 0);
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException {
		output.writeByte(this.data);
	}

	@Override
	public byte func_74732_a() {
		return 1;
	}

	@Override
	public INBTType<ByteNBT> func_225647_b_() {
		return field_229670_a_;
	}

	@Override
	public ByteNBT func_74737_b() {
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
		return this.data;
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
		return this.data + "b";
	}
}
