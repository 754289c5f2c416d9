// Stand-in for Minecraft 1.16.5: PalettedContainer (16x16x16 values; read and written as a palette list plus packed longs).
package net.minecraft.util.palette;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.LongArrayNBT;
import net.minecraft.util.ObjectIntIdentityMap;

/**
 * Values are held as objects in a plain array, so the global palette and registry are never
 * consulted and no lock is taken, while Minecraft packs palette ids into a bit array guarded by a
 * lock.
 */
public class PalettedContainer<T> {
	private static final int SIZE = 4096;

	private final IPalette<T> globalPalette;
	private final ObjectIntIdentityMap<T> registry;
	private final Function<CompoundNBT, T> deserializer;
	private final Function<T, CompoundNBT> serializer;
	private final T defaultState;
	private final Object[] values = new Object[SIZE];

	public PalettedContainer(IPalette<T> globalPalette, ObjectIntIdentityMap<T> registry, Function<CompoundNBT, T> reader, Function<T, CompoundNBT> writer, T defaultState) {
		this.globalPalette = globalPalette;
		this.registry = registry;
		this.deserializer = reader;
		this.serializer = writer;
		this.defaultState = defaultState;
		Arrays.fill(this.values, defaultState);
	}

	private static int index(int x, int y, int z) {
		return y << 8 | z << 4 | x;
	}

	@SuppressWarnings("unchecked")
	private T at(int i) {
		return (T) this.values[i];
	}

	/** swap without the lock */
	public T func_222639_b(int x, int y, int z, T value) {
		int i = index(x, y, z);
		T old = at(i);
		this.values[i] = value == null ? this.defaultState : value;
		return old == null ? this.defaultState : old;
	}

	private static int bitsFor(int paletteSize) {
		int bits = 32 - Integer.numberOfLeadingZeros(Math.max(paletteSize - 1, 1));
		return Math.max(4, bits);
	}

	/** readChunkPalette: palette compounds and packed ids, values never spanning two longs */
	public void func_222642_a(ListNBT paletteNbt, long[] states) {
		List<T> palette = new ArrayList<T>(paletteNbt.size());
		for (int i = 0; i < paletteNbt.size(); i++) palette.add(this.deserializer.apply(paletteNbt.func_150305_b(i)));
		// The bit width here comes from the palette size alone, while Minecraft also derives a
		// width from the length of the long array.
		int bits = bitsFor(palette.size());
		int perLong = 64 / bits;
		long mask = (1L << bits) - 1L;
		for (int i = 0; i < SIZE; i++) {
			int li = i / perLong;
			if (li >= states.length) break;
			int id = (int) (states[li] >>> ((i % perLong) * bits) & mask);
			this.values[i] = id < palette.size() && palette.get(id) != null ? palette.get(id) : this.defaultState;
		}
	}

	/** writeChunkPalette: puts the palette list and the packed ids under the two names */
	public void func_196963_b(CompoundNBT compound, String paletteName, String statesName) {
		Map<T, Integer> ids = new IdentityHashMap<T, Integer>();
		List<T> palette = new ArrayList<T>();
		int[] idArray = new int[SIZE];
		for (int i = 0; i < SIZE; i++) {
			T t = at(i);
			Integer id = ids.get(t);
			if (id == null) {
				id = palette.size();
				ids.put(t, id);
				palette.add(t);
			}
			idArray[i] = id;
		}
		ListNBT list = new ListNBT();
		for (T t : palette) list.add(this.serializer.apply(t));
		compound.func_218657_a(paletteName, list);
		int bits = bitsFor(palette.size());
		int perLong = 64 / bits;
		long[] packed = new long[(SIZE + perLong - 1) / perLong];
		for (int i = 0; i < SIZE; i++) {
			packed[i / perLong] |= ((long) idArray[i]) << ((i % perLong) * bits);
		}
		compound.func_218657_a(statesName, new LongArrayNBT(packed));
	}

	/** the id map (unused by the stand-in's storage) */
	public ObjectIntIdentityMap<T> getRegistry() {
		return this.registry;
	}
}
