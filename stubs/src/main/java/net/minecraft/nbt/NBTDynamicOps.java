// Stand-in for Minecraft 1.16.5: NBTDynamicOps (DataFixerUpper operations over NBT tags).
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public class NBTDynamicOps implements DynamicOps<INBT> {
	/** INSTANCE */
	public static final NBTDynamicOps field_210820_a = new NBTDynamicOps();

	protected NBTDynamicOps() {
	}

	@Override
	public INBT empty() {
		return EndNBT.field_229686_a_;
	}

	@Override
	public INBT createNumeric(Number n) {
		if (n instanceof Byte) return ByteNBT.func_229671_a_(n.byteValue());
		if (n instanceof Short) return ShortNBT.func_229701_a_(n.shortValue());
		if (n instanceof Integer) return IntNBT.func_229692_a_(n.intValue());
		if (n instanceof Long) return LongNBT.func_229698_a_(n.longValue());
		if (n instanceof Float) return FloatNBT.func_229689_a_(n.floatValue());
		return DoubleNBT.func_229684_a_(n.doubleValue());
	}

	@Override
	public INBT createByte(byte value) {
		return ByteNBT.func_229671_a_(value);
	}

	@Override
	public INBT createShort(short value) {
		return ShortNBT.func_229701_a_(value);
	}

	@Override
	public INBT createInt(int value) {
		return IntNBT.func_229692_a_(value);
	}

	@Override
	public INBT createLong(long value) {
		return LongNBT.func_229698_a_(value);
	}

	@Override
	public INBT createFloat(float value) {
		return FloatNBT.func_229689_a_(value);
	}

	@Override
	public INBT createDouble(double value) {
		return DoubleNBT.func_229684_a_(value);
	}

	@Override
	public INBT createBoolean(boolean value) {
		return ByteNBT.func_229672_a_(value);
	}

	@Override
	public INBT createString(String value) {
		return StringNBT.func_229705_a_(value);
	}

	@Override
	public DataResult<Number> getNumberValue(INBT input) {
		return input instanceof NumberNBT ? DataResult.success(((NumberNBT) input).func_209908_j()) : DataResult.<Number>error("Not a number");
	}

	@Override
	public DataResult<String> getStringValue(INBT input) {
		return input instanceof StringNBT ? DataResult.success(input.func_150285_a_()) : DataResult.<String>error("Not a string");
	}

	@Override
	public INBT createList(Stream<INBT> input) {
		List<INBT> items = input.collect(Collectors.<INBT>toList());
		if (items.isEmpty()) return new ListNBT();
		boolean allBytes = true, allInts = true, allLongs = true;
		for (INBT t : items) {
			allBytes &= t instanceof ByteNBT;
			allInts &= t instanceof IntNBT;
			allLongs &= t instanceof LongNBT;
		}
		if (allBytes) {
			byte[] b = new byte[items.size()];
			for (int i = 0; i < b.length; i++) b[i] = ((ByteNBT) items.get(i)).func_150290_f();
			return new ByteArrayNBT(b);
		}
		if (allInts) {
			int[] a = new int[items.size()];
			for (int i = 0; i < a.length; i++) a[i] = ((IntNBT) items.get(i)).func_150287_d();
			return new IntArrayNBT(a);
		}
		if (allLongs) {
			long[] a = new long[items.size()];
			for (int i = 0; i < a.length; i++) a[i] = ((LongNBT) items.get(i)).func_150291_c();
			return new LongArrayNBT(a);
		}
		ListNBT list = new ListNBT();
		for (INBT t : items) {
			if (!list.isEmpty() && list.func_230528_d__() != t.func_74732_a()) {
				throw new UnsupportedOperationException("Mixed NBT list types are not supported: " + list.func_230528_d__() + " and " + t.func_74732_a());
			}
			list.add(t);
		}
		return list;
	}

	@Override
	public INBT createMap(Stream<Pair<INBT, INBT>> map) {
		CompoundNBT c = new CompoundNBT();
		map.forEach(p -> c.func_218657_a(p.getFirst().func_150285_a_(), p.getSecond()));
		return c;
	}

	@Override
	public DataResult<Stream<INBT>> getStream(INBT input) {
		if (input instanceof CollectionNBT) {
			List<INBT> out = new ArrayList<INBT>();
			for (Object o : (CollectionNBT<?>) input) out.add((INBT) o);
			return DataResult.success(out.stream());
		}
		return DataResult.<Stream<INBT>>error("Not a list: " + input);
	}

	@Override
	public DataResult<Stream<Pair<INBT, INBT>>> getMapValues(INBT input) {
		if (!(input instanceof CompoundNBT)) return DataResult.<Stream<Pair<INBT, INBT>>>error("Not a map: " + input);
		CompoundNBT c = (CompoundNBT) input;
		List<Pair<INBT, INBT>> out = new ArrayList<Pair<INBT, INBT>>();
		for (String key : c.func_150296_c()) out.add(Pair.of((INBT) StringNBT.func_229705_a_(key), c.func_74781_a(key)));
		return DataResult.success(out.stream());
	}

	@Override
	public INBT remove(INBT input, String key) {
		if (input instanceof CompoundNBT) {
			CompoundNBT c = ((CompoundNBT) input).func_74737_b();
			c.func_82580_o(key);
			return c;
		}
		return input;
	}

	@Override
	public String toString() {
		return "NBT";
	}
}
