// Stand-in for Minecraft 1.16.5: SimpleRegistry (a registry kept in maps, ids in order of registration).
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nullable;

import com.google.common.collect.Iterators;
import com.google.common.base.Predicates;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;

public class SimpleRegistry<T> extends MutableRegistry<T> {
	private final List<T> byId = new ArrayList<T>();
	private final Map<T, Integer> idOf = new IdentityHashMap<T, Integer>();
	private final Map<ResourceLocation, T> byName = new LinkedHashMap<ResourceLocation, T>();
	private final Map<RegistryKey<T>, T> byKey = new LinkedHashMap<RegistryKey<T>, T>();
	private final Map<T, RegistryKey<T>> keyOf = new IdentityHashMap<T, RegistryKey<T>>();
	private int nextFreeId;

	public SimpleRegistry(RegistryKey<? extends Registry<T>> key) {
		super(key);
	}

	@Override
	public <V extends T> V func_218382_a(int id, RegistryKey<T> key, V value) {
		while (this.byId.size() <= id) this.byId.add(null);
		this.byId.set(id, value);
		this.idOf.put(value, id);
		this.byName.put(key.func_240901_a_(), value);
		this.byKey.put(key, value);
		this.keyOf.put(value, key);
		if (this.nextFreeId <= id) this.nextFreeId = id + 1;
		return value;
	}

	/**
	 * A key that is already present keeps its old id and the new value takes that slot, while
	 * Minecraft's plain register always takes the next free id and reports the key as a duplicate.
	 */
	@Override
	public <V extends T> V func_218381_a(RegistryKey<T> key, V value) {
		T old = this.byKey.get(key);
		int id = old != null && this.idOf.containsKey(old) ? this.idOf.get(old) : this.nextFreeId;
		return this.func_218382_a(id, key, value);
	}

	@Override
	@Nullable
	public ResourceLocation func_177774_c(T value) {
		RegistryKey<T> k = this.keyOf.get(value);
		return k == null ? null : k.func_240901_a_();
	}

	@Override
	public Optional<RegistryKey<T>> func_230519_c_(T value) {
		return Optional.ofNullable(this.keyOf.get(value));
	}

	@Override
	public int func_148757_b(T value) {
		Integer i = this.idOf.get(value);
		return i == null ? -1 : i;
	}

	@Override
	@Nullable
	public T func_230516_a_(@Nullable RegistryKey<T> key) {
		return key == null ? null : this.byKey.get(key);
	}

	@Override
	@Nullable
	public T func_148745_a(int id) {
		return id >= 0 && id < this.byId.size() ? this.byId.get(id) : null;
	}

	@Override
	public Iterator<T> iterator() {
		return Iterators.filter(this.byId.iterator(), Predicates.notNull());
	}

	@Override
	@Nullable
	public T func_82594_a(@Nullable ResourceLocation name) {
		return name == null ? null : this.byName.get(name);
	}

	@Override
	public Set<ResourceLocation> func_148742_b() {
		return Collections.unmodifiableSet(this.byName.keySet());
	}

	@Override
	public Set<Map.Entry<RegistryKey<T>, T>> func_239659_c_() {
		return Collections.unmodifiableMap(this.byKey).entrySet();
	}

	@Override
	public boolean func_212607_c(ResourceLocation name) {
		return this.byName.containsKey(name);
	}
}
