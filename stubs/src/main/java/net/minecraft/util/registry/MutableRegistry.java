// Stand-in for Minecraft 1.16.5: MutableRegistry (a registry entries can be added to).
package net.minecraft.util.registry;

import net.minecraft.util.RegistryKey;

public abstract class MutableRegistry<T> extends Registry<T> {
	protected MutableRegistry(RegistryKey<? extends Registry<T>> key) {
		super(key);
	}

	/** register(id, key, value) */
	public abstract <V extends T> V func_218382_a(int id, RegistryKey<T> key, V value);

	/** register(key, value) */
	public abstract <V extends T> V func_218381_a(RegistryKey<T> key, V value);
}
