// Stand-in for Minecraft Forge 1.16.5: IForgeRegistry, a named registry of entries (see ForgeRegistry).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
	ResourceLocation getRegistryName();

	Class<V> getRegistrySuperType();

	void register(V value);

	@SuppressWarnings("unchecked")
	void registerAll(V... values);

	boolean containsKey(ResourceLocation key);

	boolean containsValue(V value);

	boolean isEmpty();

	/** The entry under key, or the default entry (if the registry has a default key) when there is none. */
	V getValue(ResourceLocation key);

	ResourceLocation getKey(V value);

	ResourceLocation getDefaultKey();

	Set<ResourceLocation> getKeys();

	Collection<V> getValues();

	Set<Map.Entry<RegistryKey<V>, V>> getEntries();
}
