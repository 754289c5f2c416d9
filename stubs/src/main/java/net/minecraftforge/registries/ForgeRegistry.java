// Stand-in for Minecraft Forge 1.16.5: ForgeRegistry, the in-memory registry behind IForgeRegistry.
package net.minecraftforge.registries;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceLocation name;
	private final Class<V> superType;
	private final ResourceLocation defaultKey;
	private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

	ForgeRegistry(ResourceLocation name, Class<V> superType, ResourceLocation defaultKey) {
		this.name = name;
		this.superType = superType;
		this.defaultKey = defaultKey;
	}

	@Override
	public ResourceLocation getRegistryName() {
		return name;
	}

	@Override
	public Class<V> getRegistrySuperType() {
		return superType;
	}

	/**
	 * No registry is ever locked here, so this accepts values at any time; Forge throws once a
	 * registry is locked after its registration event.
	 */
	@Override
	public synchronized void register(V value) {
		if (value == null) {
			throw new NullPointerException("Can not register a null value in registry " + name);
		}
		if (!(value instanceof IForgeRegistryEntry)) {
			throw new IllegalArgumentException("Not a registry entry: " + value + " (registry " + name + ")");
		}
		ResourceLocation key = ((IForgeRegistryEntry<?>) value).getRegistryName();
		if (key == null) {
			throw new NullPointerException("Can not register an object without a registry name: " + value + " (registry " + name + ")");
		}
		V old = byName.get(key);
		if (old == value) {
			return;
		}
		if (old != null) {
			byValue.remove(old);
		}
		if (byValue.containsKey(value)) {
			throw new IllegalArgumentException("The object " + value + " has already been registered in " + name + " as " + byValue.get(value));
		}
		byName.put(key, value);
		byValue.put(value, key);
	}

	@SafeVarargs
	@Override
	public final void registerAll(V... values) {
		for (V v : values) {
			register(v);
		}
	}

	@Override
	public boolean containsKey(ResourceLocation key) {
		return byName.containsKey(key);
	}

	@Override
	public boolean containsValue(V value) {
		return byValue.containsKey(value);
	}

	@Override
	public boolean isEmpty() {
		return byName.isEmpty();
	}

	@Override
	public V getValue(ResourceLocation key) {
		V v = key == null ? null : byName.get(key);
		if (v == null && defaultKey != null) {
			v = byName.get(defaultKey);
		}
		return v;
	}

	@Override
	public ResourceLocation getKey(V value) {
		ResourceLocation k = value == null ? null : byValue.get(value);
		return k == null ? defaultKey : k;
	}

	@Override
	public ResourceLocation getDefaultKey() {
		return defaultKey;
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		return Collections.unmodifiableSet(new LinkedHashSet<>(byName.keySet()));
	}

	/**
	 * A copied snapshot: values registered later do not show up in it, unlike Forge's live
	 * unmodifiable view.
	 */
	@Override
	public Collection<V> getValues() {
		return Collections.unmodifiableList(new java.util.ArrayList<>(byName.values()));
	}

	@Override
	public Set<Map.Entry<RegistryKey<V>, V>> getEntries() {
		RegistryKey<Registry<V>> root = RegistryKey.func_240904_a_(name);
		Set<Map.Entry<RegistryKey<V>, V>> out = new LinkedHashSet<>();
		for (Map.Entry<ResourceLocation, V> e : byName.entrySet()) {
			out.add(new AbstractMap.SimpleImmutableEntry<>(RegistryKey.func_240903_a_(root, e.getKey()), e.getValue()));
		}
		return out;
	}

	@Override
	public Iterator<V> iterator() {
		return getValues().iterator();
	}

	@Override
	public String toString() {
		return "Registry[" + name + "]";
	}
}
