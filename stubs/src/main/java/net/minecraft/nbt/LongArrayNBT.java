// Stand-in for Minecraft 1.16.5: LongArrayNBT (array tag of long values).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class LongArrayNBT extends CollectionNBT<LongNBT> {
	public static final INBTType<LongArrayNBT> field_229696_a_ = INBTType.of("LONG_ARRAY", "TAG_Long_Array", (in, depth, acc) -> {
		acc.func_152450_a(192L);
		int n = in.readInt();
		acc.func_152450_a(64L * (long) n);
		long[] data = new long[n];
		for (int i = 0; i < n; i++) data[i] = in.readLong();
		return new LongArrayNBT(data);
	});

	private long[] data;

	public LongArrayNBT(long[] data) {
		this.data = data;
	}

	public LongArrayNBT(List<? extends Number> values) {
		this.data = new long[values.size()];
		for (int i = 0; i < this.data.length; i++) {
			Number n = values.get(i);
			this.data[i] = n == null ? (long) 0 : n.longValue();
		}
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException {
		output.writeInt(this.data.length);
		for (long v : this.data) output.writeLong(v);
	}

	@Override
	public byte func_74732_a() {
		return 12;
	}

	@Override
	public INBTType<LongArrayNBT> func_225647_b_() {
		return field_229696_a_;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[L;");
		for (int i = 0; i < this.data.length; i++) {
			if (i != 0) sb.append(',');
			sb.append(this.data[i]).append("L");
		}
		return sb.append(']').toString();
	}

	@Override
	public LongArrayNBT func_74737_b() {
		return new LongArrayNBT(Arrays.copyOf(this.data, this.data.length));
	}

	@Override
	public boolean equals(Object o) {
		return this == o || (o instanceof LongArrayNBT && Arrays.equals(this.data, ((LongArrayNBT) o).data));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(this.data);
	}

	/** the array itself */
	public long[] func_197652_h() {
		return this.data;
	}

	@Override
	public int size() {
		return this.data.length;
	}

	@Override
	public LongNBT get(int i) {
		return LongNBT.func_229698_a_(this.data[i]);
	}

	@Override
	public LongNBT set(int i, LongNBT value) {
		long old = this.data[i];
		this.data[i] = value.func_150291_c();
		return LongNBT.func_229698_a_(old);
	}

	@Override
	public void add(int i, LongNBT value) {
		long[] n = new long[this.data.length + 1];
		System.arraycopy(this.data, 0, n, 0, i);
		n[i] = value.func_150291_c();
		System.arraycopy(this.data, i, n, i + 1, this.data.length - i);
		this.data = n;
	}

	@Override
	public boolean func_218659_a(int i, INBT value) {
		if (value instanceof NumberNBT) {
			this.data[i] = ((NumberNBT) value).func_150291_c();
			return true;
		}
		return false;
	}

	@Override
	public boolean func_218660_b(int i, INBT value) {
		if (value instanceof NumberNBT) {
			long[] n = new long[this.data.length + 1];
			System.arraycopy(this.data, 0, n, 0, i);
			n[i] = ((NumberNBT) value).func_150291_c();
			System.arraycopy(this.data, i, n, i + 1, this.data.length - i);
			this.data = n;
			return true;
		}
		return false;
	}

	@Override
	public LongNBT remove(int i) {
		long old = this.data[i];
		long[] n = new long[this.data.length - 1];
		System.arraycopy(this.data, 0, n, 0, i);
		System.arraycopy(this.data, i + 1, n, i, this.data.length - i - 1);
		this.data = n;
		return LongNBT.func_229698_a_(old);
	}

	@Override
	public byte func_230528_d__() {
		return 4;
	}

	@Override
	public void clear() {
		this.data = new long[0];
	}
}
