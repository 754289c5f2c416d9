// Stand-in for Minecraft 1.16.5: RegistryKey (a registry name plus an entry name, interned).
package net.minecraft.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.registry.Registry;

public class RegistryKey<T> {
	private static final Map<String, RegistryKey<?>> UNIVERSAL_KEY_MAP = new ConcurrentHashMap<String, RegistryKey<?>>();

	private final ResourceLocation registryName;
	private final ResourceLocation location;

	private RegistryKey(ResourceLocation registryName, ResourceLocation location) {
		this.registryName = registryName;
		this.location = location;
	}

	/** getOrCreateKey */
	public static <T> RegistryKey<T> func_240903_a_(RegistryKey<? extends Registry<T>> registry, ResourceLocation location) {
		return create(registry.location, location);
	}

	/** getOrCreateRootKey */
	public static <T> RegistryKey<Registry<T>> func_240904_a_(ResourceLocation location) {
		return create(Registry.field_239683_a_, location);
	}

	@SuppressWarnings("unchecked")
	private static <T> RegistryKey<T> create(ResourceLocation parent, ResourceLocation location) {
		String key = (parent + ":" + location).intern();
		return (RegistryKey<T>) UNIVERSAL_KEY_MAP.computeIfAbsent(key, k -> new RegistryKey<T>(parent, location));
	}

	@Override
	public String toString() {
		return "ResourceKey[" + this.registryName + " / " + this.location + "]";
	}

	/** getLocation */
	public ResourceLocation func_240901_a_() {
		return this.location;
	}

	public ResourceLocation getLocation() {
		return this.location;
	}

	/** Forge: the registry this key belongs to */
	public ResourceLocation getRegistryName() {
		return this.registryName;
	}

	/** keys are interned; equal when both names match */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof RegistryKey)) return false;
		RegistryKey<?> k = (RegistryKey<?>) o;
		return this.registryName.equals(k.registryName) && this.location.equals(k.location);
	}

	@Override
	public int hashCode() {
		return 31 * this.registryName.hashCode() + this.location.hashCode();
	}
}
