// Stand-in for Minecraft 1.16.5: ByteArrayNBT (array tag of byte values).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class ByteArrayNBT extends CollectionNBT<ByteNBT> {
	public static final INBTType<ByteArrayNBT> field_229667_a_ = INBTType.of("BYTE_ARRAY", "TAG_Byte_Array", (in, depth, acc) -> {
		acc.func_152450_a(192L);
		int n = in.readInt();
		acc.func_152450_a(8L * (long) n);
		byte[] data = new byte[n];
		for (int i = 0; i < n; i++) data[i] = in.readByte();
		return new ByteArrayNBT(data);
	});

	private byte[] data;

	public ByteArrayNBT(byte[] data) {
		this.data = data;
	}

	/**
	 * This accepts a list of any Number and narrows each with byteValue, so an Integer 300 becomes
	 * 44; Minecraft's constructor takes only a List of Byte.
	 */
	public ByteArrayNBT(List<? extends Number> values) {
		this.data = new byte[values.size()];
		for (int i = 0; i < this.data.length; i++) {
			Number n = values.get(i);
			this.data[i] = n == null ? (byte) 0 : n.byteValue();
		}
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException {
		output.writeInt(this.data.length);
		for (byte v : this.data) output.writeByte(v);
	}

	@Override
	public byte func_74732_a() {
		return 7;
	}

	@Override
	public INBTType<ByteArrayNBT> func_225647_b_() {
		return field_229667_a_;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[B;");
		for (int i = 0; i < this.data.length; i++) {
			if (i != 0) sb.append(',');
			sb.append(this.data[i]).append("B");
		}
		return sb.append(']').toString();
	}

	@Override
	public ByteArrayNBT func_74737_b() {
		return new ByteArrayNBT(Arrays.copyOf(this.data, this.data.length));
	}

	@Override
	public boolean equals(Object o) {
		return this == o || (o instanceof ByteArrayNBT && Arrays.equals(this.data, ((ByteArrayNBT) o).data));
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(this.data);
	}

	/** the array itself */
	public byte[] func_150292_c() {
		return this.data;
	}

	@Override
	public int size() {
		return this.data.length;
	}

	@Override
	public ByteNBT get(int i) {
		return ByteNBT.func_229671_a_(this.data[i]);
	}

	@Override
	public ByteNBT set(int i, ByteNBT value) {
		byte old = this.data[i];
		this.data[i] = (byte) value.func_150291_c();
		return ByteNBT.func_229671_a_(old);
	}

	@Override
	public void add(int i, ByteNBT value) {
		byte[] n = new byte[this.data.length + 1];
		System.arraycopy(this.data, 0, n, 0, i);
		n[i] = (byte) value.func_150291_c();
		System.arraycopy(this.data, i, n, i + 1, this.data.length - i);
		this.data = n;
	}

	@Override
	public boolean func_218659_a(int i, INBT value) {
		if (value instanceof NumberNBT) {
			this.data[i] = (byte) ((NumberNBT) value).func_150291_c();
			return true;
		}
		return false;
	}

	@Override
	public boolean func_218660_b(int i, INBT value) {
		if (value instanceof NumberNBT) {
			byte[] n = new byte[this.data.length + 1];
			System.arraycopy(this.data, 0, n, 0, i);
			n[i] = (byte) ((NumberNBT) value).func_150291_c();
			System.arraycopy(this.data, i, n, i + 1, this.data.length - i);
			this.data = n;
			return true;
		}
		return false;
	}

	@Override
	public ByteNBT remove(int i) {
		byte old = this.data[i];
		byte[] n = new byte[this.data.length - 1];
		System.arraycopy(this.data, 0, n, 0, i);
		System.arraycopy(this.data, i + 1, n, i, this.data.length - i - 1);
		this.data = n;
		return ByteNBT.func_229671_a_(old);
	}

	@Override
	public byte func_230528_d__() {
		return 1;
	}

	@Override
	public void clear() {
		this.data = new byte[0];
	}
}
