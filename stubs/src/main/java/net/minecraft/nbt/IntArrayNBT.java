// Stand-in for Minecraft 1.16.5: IntArrayNBT (array tag of int values).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class IntArrayNBT extends CollectionNBT<IntNBT> {
	public static final INBTType<IntArrayNBT> field_229690_a_ = INBTType.of("INT_ARRAY", "TAG_Int_Array", (in, depth, acc) -> {
		acc.func_152450_a(192L);
		int n = in.readInt();
		acc.func_152450_a(32L * (long) n);
		int[] data = new int[n];
		for (int i = 0; i < n; i++) data[i] = in.readInt();
		return new IntArrayNBT(data);
	});

	private int[] data;

	public IntArrayNBT(int[] data) {
		this.data = data;
	}

	public IntArrayNBT(List<? extends Number> values) {
		this.data = new int[values.size()];
		for (int i = 0; i < this.data.length; i++) {
			Number n = values.get(i);
			this.data[i] = n == null ? 0 : n.intValue();
		}
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException {
		output.writeInt(this.data.length);
		for (int v : this.data) output.writeInt(v);
	}

	@Override
	public byte func_74732_a() {
		return 11;
	}

	@Override
	public INBTType<IntArrayNBT> func_225647_b_() {
		return field_229690_a_;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[I;");
		for (int i = 0; i < this.data.length; i++) {
			if (i != 0) sb.append(',');
			sb.append(this.data[i]).append("");
		}
		return sb.append(']').toString();
	}

	@Override
	public IntArrayNBT func_74737_b() {
		return new IntArrayNBT(Arrays.copyOf(this.data, this.data.length));
	}

	@Override
	public boolean equals(Object o) {
		return this == o || (o instanceof IntArrayNBT && Arrays.equals(this.data, ((IntArrayNBT) o).data));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(this.data);
	}

	/** the array itself */
	public int[] func_150302_c() {
		return this.data;
	}

	@Override
	public int size() {
		return this.data.length;
	}

	@Override
	public IntNBT get(int i) {
		return IntNBT.func_229692_a_(this.data[i]);
	}

	@Override
	public IntNBT set(int i, IntNBT value) {
		int old = this.data[i];
		this.data[i] = (int) value.func_150291_c();
		return IntNBT.func_229692_a_(old);
	}

	@Override
	public void add(int i, IntNBT value) {
		int[] n = new int[this.data.length + 1];
		System.arraycopy(this.data, 0, n, 0, i);
		n[i] = (int) value.func_150291_c();
		System.arraycopy(this.data, i, n, i + 1, this.data.length - i);
		this.data = n;
	}

	@Override
	public boolean func_218659_a(int i, INBT value) {
		if (value instanceof NumberNBT) {
			// Narrows the long getter, so a double tag of 3e9 stores -1294967296 here, while
			// Minecraft uses the int getter and stores 2147483647; the insert below narrows the
			// same way.
			this.data[i] = (int) ((NumberNBT) value).func_150291_c();
			return true;
		}
		return false;
	}

	@Override
	public boolean func_218660_b(int i, INBT value) {
		if (value instanceof NumberNBT) {
			int[] n = new int[this.data.length + 1];
			System.arraycopy(this.data, 0, n, 0, i);
			n[i] = (int) ((NumberNBT) value).func_150291_c();
			System.arraycopy(this.data, i, n, i + 1, this.data.length - i);
			this.data = n;
			return true;
		}
		return false;
	}

	@Override
	public IntNBT remove(int i) {
		int old = this.data[i];
		int[] n = new int[this.data.length - 1];
		System.arraycopy(this.data, 0, n, 0, i);
		System.arraycopy(this.data, i + 1, n, i, this.data.length - i - 1);
		this.data = n;
		return IntNBT.func_229692_a_(old);
	}

	@Override
	public byte func_230528_d__() {
		return 3;
	}

	@Override
	public void clear() {
		this.data = new int[0];
	}
}
