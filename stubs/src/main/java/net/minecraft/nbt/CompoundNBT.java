// Stand-in for Minecraft 1.16.5: CompoundNBT (named tags in a map, typed get/put).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

public class CompoundNBT implements INBT {
	private static final Pattern SIMPLE_VALUE = Pattern.compile("[A-Za-z0-9._+-]+");
	public static final INBTType<CompoundNBT> field_229675_a_ = INBTType.of("COMPOUND", "TAG_Compound", CompoundNBT::read);

	private final Map<String, INBT> tagMap;

	protected CompoundNBT(Map<String, INBT> map) {
		this.tagMap = map;
	}

	public CompoundNBT() {
		this(new HashMap<String, INBT>());
	}

	private static CompoundNBT read(DataInput in, int depth, NBTSizeTracker acc) throws IOException {
		acc.func_152450_a(384L);
		if (depth > 512) throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
		Map<String, INBT> map = new HashMap<String, INBT>();
		byte id;
		while ((id = in.readByte()) != 0) {
			String key = in.readUTF();
			acc.func_152450_a(224L + 16L * key.length());
			INBT value = NBTTypes.func_229710_a_(id).func_225649_b_(in, depth + 1, acc);
			if (map.put(key, value) != null) acc.func_152450_a(288L);
		}
		return new CompoundNBT(map);
	}

	@Override
	public void func_74734_a(DataOutput output) throws IOException {
		for (Map.Entry<String, INBT> e : this.tagMap.entrySet()) {
			INBT t = e.getValue();
			output.writeByte(t.func_74732_a());
			if (t.func_74732_a() != 0) {
				output.writeUTF(e.getKey());
				t.func_74734_a(output);
			}
		}
		output.writeByte(0);
	}

	/** keySet */
	public Set<String> func_150296_c() {
		return this.tagMap.keySet();
	}

	public Set<String> keySet() {
		return func_150296_c();
	}

	@Override
	public byte func_74732_a() {
		return 10;
	}

	@Override
	public INBTType<CompoundNBT> func_225647_b_() {
		return field_229675_a_;
	}

	/** size */
	public int func_186856_d() {
		return this.tagMap.size();
	}

	public int size() {
		return func_186856_d();
	}

	// ---- put ----

	/** put */
	@Nullable
	public INBT func_218657_a(String key, INBT value) {
		return this.tagMap.put(key, value);
	}

	public INBT put(String key, INBT value) {
		return func_218657_a(key, value);
	}

	/** putByte */
	public void func_74774_a(String key, byte value) {
		this.tagMap.put(key, ByteNBT.func_229671_a_(value));
	}

	/** putShort */
	public void func_74777_a(String key, short value) {
		this.tagMap.put(key, ShortNBT.func_229701_a_(value));
	}

	/** putInt */
	public void func_74768_a(String key, int value) {
		this.tagMap.put(key, IntNBT.func_229692_a_(value));
	}

	public void putInt(String key, int value) {
		func_74768_a(key, value);
	}

	/** putLong */
	public void func_74772_a(String key, long value) {
		this.tagMap.put(key, LongNBT.func_229698_a_(value));
	}

	public void putLong(String key, long value) {
		func_74772_a(key, value);
	}

	/** putUniqueId */
	public void func_186854_a(String key, UUID value) {
		this.tagMap.put(key, NBTUtil.func_240626_a_(value));
	}

	/** getUniqueId */
	public UUID func_186857_a(String key) {
		return NBTUtil.func_186860_b(this.func_74781_a(key));
	}

	/** hasUniqueId */
	public boolean func_186855_b(String key) {
		INBT t = this.func_74781_a(key);
		return t != null && t.func_225647_b_() == IntArrayNBT.field_229690_a_ && ((IntArrayNBT) t).func_150302_c().length == 4;
	}

	/** putFloat */
	public void func_74776_a(String key, float value) {
		this.tagMap.put(key, FloatNBT.func_229689_a_(value));
	}

	public void putFloat(String key, float value) {
		func_74776_a(key, value);
	}

	/** putDouble */
	public void func_74780_a(String key, double value) {
		this.tagMap.put(key, DoubleNBT.func_229684_a_(value));
	}

	public void putDouble(String key, double value) {
		func_74780_a(key, value);
	}

	/** putString */
	public void func_74778_a(String key, String value) {
		this.tagMap.put(key, StringNBT.func_229705_a_(value));
	}

	public void putString(String key, String value) {
		func_74778_a(key, value);
	}

	/** putByteArray */
	public void func_74773_a(String key, byte[] value) {
		this.tagMap.put(key, new ByteArrayNBT(value));
	}

	/** putIntArray(List) */
	public void func_197646_b(String key, List<Integer> value) {
		this.tagMap.put(key, new IntArrayNBT(value));
	}

	/** putBoolean */
	public void func_74757_a(String key, boolean value) {
		this.tagMap.put(key, ByteNBT.func_229672_a_(value));
	}

	public void putBoolean(String key, boolean value) {
		func_74757_a(key, value);
	}

	// ---- get ----

	/** get */
	@Nullable
	public INBT func_74781_a(String key) {
		return this.tagMap.get(key);
	}

	@Nullable
	public INBT get(String key) {
		return func_74781_a(key);
	}

	/** getTagId */
	public byte func_150299_b(String key) {
		INBT t = this.tagMap.get(key);
		return t == null ? 0 : t.func_74732_a();
	}

	/** contains */
	public boolean func_74764_b(String key) {
		return this.tagMap.containsKey(key);
	}

	public boolean contains(String key) {
		return func_74764_b(key);
	}

	/** contains(key, type): type 99 is any number */
	public boolean func_150297_b(String key, int type) {
		int id = this.func_150299_b(key);
		if (id == type) return true;
		if (type != 99) return false;
		return id == 1 || id == 2 || id == 3 || id == 4 || id == 5 || id == 6;
	}

	public boolean contains(String key, int type) {
		return func_150297_b(key, type);
	}

	/** getByte */
	public byte func_74771_c(String key) {
		return this.func_150297_b(key, 99) ? ((NumberNBT) this.tagMap.get(key)).func_150290_f() : 0;
	}

	/** getShort */
	public short func_74765_d(String key) {
		return this.func_150297_b(key, 99) ? ((NumberNBT) this.tagMap.get(key)).func_150289_e() : 0;
	}

	/** getInt */
	public int func_74762_e(String key) {
		return this.func_150297_b(key, 99) ? ((NumberNBT) this.tagMap.get(key)).func_150287_d() : 0;
	}

	public int getInt(String key) {
		return func_74762_e(key);
	}

	/** getLong */
	public long func_74763_f(String key) {
		return this.func_150297_b(key, 99) ? ((NumberNBT) this.tagMap.get(key)).func_150291_c() : 0L;
	}

	public long getLong(String key) {
		return func_74763_f(key);
	}

	/** getFloat */
	public float func_74760_g(String key) {
		return this.func_150297_b(key, 99) ? ((NumberNBT) this.tagMap.get(key)).func_150288_h() : 0.0F;
	}

	public float getFloat(String key) {
		return func_74760_g(key);
	}

	/** getDouble */
	public double func_74769_h(String key) {
		return this.func_150297_b(key, 99) ? ((NumberNBT) this.tagMap.get(key)).func_150286_g() : 0.0D;
	}

	public double getDouble(String key) {
		return func_74769_h(key);
	}

	/** getString */
	public String func_74779_i(String key) {
		return this.func_150297_b(key, 8) ? this.tagMap.get(key).func_150285_a_() : "";
	}

	public String getString(String key) {
		return func_74779_i(key);
	}

	/** getByteArray */
	public byte[] func_74770_j(String key) {
		return this.func_150297_b(key, 7) ? ((ByteArrayNBT) this.tagMap.get(key)).func_150292_c() : new byte[0];
	}

	/** getIntArray */
	public int[] func_74759_k(String key) {
		return this.func_150297_b(key, 11) ? ((IntArrayNBT) this.tagMap.get(key)).func_150302_c() : new int[0];
	}

	/** getLongArray */
	public long[] func_197645_o(String key) {
		return this.func_150297_b(key, 12) ? ((LongArrayNBT) this.tagMap.get(key)).func_197652_h() : new long[0];
	}

	/** getCompound */
	public CompoundNBT func_74775_l(String key) {
		return this.func_150297_b(key, 10) ? (CompoundNBT) this.tagMap.get(key) : new CompoundNBT();
	}

	public CompoundNBT getCompound(String key) {
		return func_74775_l(key);
	}

	/** getList(key, elementType) */
	public ListNBT func_150295_c(String key, int type) {
		if (this.func_150299_b(key) == 9) {
			ListNBT list = (ListNBT) this.tagMap.get(key);
			if (!list.isEmpty() && list.func_230528_d__() != type) return new ListNBT();
			return list;
		}
		return new ListNBT();
	}

	public ListNBT getList(String key, int type) {
		return func_150295_c(key, type);
	}

	/** getBoolean */
	public boolean func_74767_n(String key) {
		return this.func_74771_c(key) != 0;
	}

	public boolean getBoolean(String key) {
		return func_74767_n(key);
	}

	/** remove */
	public void func_82580_o(String key) {
		this.tagMap.remove(key);
	}

	public void remove(String key) {
		func_82580_o(key);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		Collection<String> keys = this.tagMap.keySet();
		List<String> sorted = new ArrayList<String>(keys);
		// Keys are always sorted here; Minecraft sorts them only when debug logging is enabled and
		// otherwise follows the map's order.
		java.util.Collections.sort(sorted);
		for (String key : sorted) {
			if (sb.length() != 1) sb.append(',');
			sb.append(handleEscape(key)).append(':').append(this.tagMap.get(key));
		}
		return sb.append('}').toString();
	}

	public boolean isEmpty() {
		return this.tagMap.isEmpty();
	}

	/** copy (deep) */
	@Override
	public CompoundNBT func_74737_b() {
		Map<String, INBT> map = new HashMap<String, INBT>();
		for (Map.Entry<String, INBT> e : this.tagMap.entrySet()) map.put(e.getKey(), e.getValue().func_74737_b());
		return new CompoundNBT(map);
	}

	public CompoundNBT copy() {
		return func_74737_b();
	}

	@Override
	public boolean equals(Object o) {
		// Compares the maps, so the result rests on each tag's equals; the int, float and double
		// tags here keep identity equals, so two compounds holding equal numbers compare unequal,
		// unlike in Minecraft.
		return this == o || (o instanceof CompoundNBT && Objects.equals(this.tagMap, ((CompoundNBT) o).tagMap));
	}

	@Override
	public int hashCode() {
		return this.tagMap.hashCode();
	}

	/** merge: copies other's tags in, merging nested compounds */
	public CompoundNBT func_197643_a(CompoundNBT other) {
		for (String key : other.tagMap.keySet()) {
			INBT t = other.tagMap.get(key);
			if (t.func_74732_a() == 10) {
				if (this.func_150297_b(key, 10)) {
					this.func_74775_l(key).func_197643_a((CompoundNBT) t);
				} else {
					this.func_218657_a(key, t.func_74737_b());
				}
			} else {
				this.func_218657_a(key, t.func_74737_b());
			}
		}
		return this;
	}

	public CompoundNBT merge(CompoundNBT other) {
		return func_197643_a(other);
	}

	protected static String handleEscape(String key) {
		return SIMPLE_VALUE.matcher(key).matches() ? key : StringNBT.func_197654_a(key);
	}
}
