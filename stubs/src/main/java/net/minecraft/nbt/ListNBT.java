// Stand-in for Minecraft 1.16.5: ListNBT (list tag whose elements share one type).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListNBT extends CollectionNBT<INBT> {
	public static final INBTType<ListNBT> field_229694_a_ = INBTType.of("LIST", "TAG_List", ListNBT::read);

	private final List<INBT> tagList;
	private byte tagType;

	ListNBT(List<INBT> list, byte type) {
		this.tagList = list;
		this.tagType = type;
	}

	public ListNBT() {
		this(new ArrayList<INBT>(), (byte) 0);
	}

	private static ListNBT read(DataInput in, int depth, NBTSizeTracker acc) throws IOException {
		acc.func_152450_a(296L);
		if (depth > 512) throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		byte type = in.readByte();
		int n = in.readInt();
		if (type == 0 && n > 0) throw new RuntimeException("Missing type on ListNBT");
		acc.func_152450_a(32L * (long) n);
		INBTType<?> t = NBTTypes.func_229710_a_(type);
		List<INBT> list = new ArrayList<INBT>(n);
		for (int i = 0; i < n; i++) list.add(t.func_225649_b_(in, depth + 1, acc));
		return new ListNBT(list, type);
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException {
		this.tagType = this.tagList.isEmpty() ? 0 : this.tagList.get(0).func_74732_a();
		output.writeByte(this.tagType);
		output.writeInt(this.tagList.size());
		for (INBT t : this.tagList) t.func_74734_a(output);
	}

	@Override
	public byte func_74732_a() {
		return 9;
	}

	@Override
	public INBTType<ListNBT> func_225647_b_() {
		return field_229694_a_;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("[");
		for (int i = 0; i < this.tagList.size(); i++) {
			if (i != 0) sb.append(',');
			sb.append(this.tagList.get(i));
		}
		return sb.append(']').toString();
	}

	private void updateTypeAfterRemove() {
		if (this.tagList.isEmpty()) this.tagType = 0;
	}

	@Override
	public INBT remove(int index) {
		INBT t = this.tagList.remove(index);
		updateTypeAfterRemove();
		return t;
	}

	@Override
	public boolean isEmpty() {
		return this.tagList.isEmpty();
	}

	/** getCompound */
	public CompoundNBT func_150305_b(int i) {
		if (i >= 0 && i < this.tagList.size()) {
			INBT t = this.tagList.get(i);
			if (t.func_74732_a() == 10) return (CompoundNBT) t;
		}
		return new CompoundNBT();
	}

	public CompoundNBT getCompound(int i) {
		return func_150305_b(i);
	}

	/** getInt */
	public int func_186858_c(int i) {
		if (i >= 0 && i < this.tagList.size()) {
			INBT t = this.tagList.get(i);
			if (t.func_74732_a() == 3) return ((IntNBT) t).func_150287_d();
		}
		return 0;
	}

	/** getDouble */
	public double func_150309_d(int i) {
		if (i >= 0 && i < this.tagList.size()) {
			INBT t = this.tagList.get(i);
			if (t.func_74732_a() == 6) return ((DoubleNBT) t).func_150286_g();
		}
		return 0.0D;
	}

	/** getString */
	public String func_150307_f(int i) {
		if (i >= 0 && i < this.tagList.size()) {
			INBT t = this.tagList.get(i);
			return t.func_74732_a() == 8 ? t.func_150285_a_() : t.toString();
		}
		return "";
	}

	public String getString(int i) {
		return func_150307_f(i);
	}

	@Override
	public int size() {
		return this.tagList.size();
	}

	@Override
	public INBT get(int i) {
		return this.tagList.get(i);
	}

	@Override
	public INBT set(int i, INBT value) {
		INBT old = this.get(i);
		if (!this.func_218659_a(i, value)) {
			throw new UnsupportedOperationException("Trying to add tag of type " + value.func_74732_a() + " to list of " + this.tagType);
		}
		return old;
	}

	@Override
	public void add(int i, INBT value) {
		if (!this.func_218660_b(i, value)) {
			throw new UnsupportedOperationException("Trying to add tag of type " + value.func_74732_a() + " to list of " + this.tagType);
		}
	}

	@Override
	public boolean func_218659_a(int i, INBT value) {
		if (this.accepts(value)) {
			this.tagList.set(i, value);
			return true;
		}
		return false;
	}

	@Override
	public boolean func_218660_b(int i, INBT value) {
		if (this.accepts(value)) {
			this.tagList.add(i, value);
			return true;
		}
		return false;
	}

	private boolean accepts(INBT value) {
		if (value.func_74732_a() == 0) return false;
		if (this.tagType == 0) {
			this.tagType = value.func_74732_a();
			return true;
		}
		return this.tagType == value.func_74732_a();
	}

	/** copy */
	@Override
	public ListNBT func_74737_b() {
		// Copies every element, primitive tags included. Minecraft reuses the element objects when
		// the list's element type is primitive and copies them only for the other types.
		List<INBT> list = new ArrayList<INBT>(this.tagList.size());
		for (INBT t : this.tagList) list.add(t.func_74737_b());
		return new ListNBT(list, this.tagType);
	}

	@Override
	public boolean equals(Object o) {
		return this == o || (o instanceof ListNBT && Objects.equals(this.tagList, ((ListNBT) o).tagList));
	}

	@Override
	public int hashCode() {
		return this.tagList.hashCode();
	}

	@Override
	public byte func_230528_d__() {
		return this.tagType;
	}

	@Override
	public void clear() {
		this.tagList.clear();
		this.tagType = 0;
	}
}
