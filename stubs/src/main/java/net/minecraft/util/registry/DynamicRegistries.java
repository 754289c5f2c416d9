// Stand-in for Minecraft 1.16.5: DynamicRegistries (a server's registries by key, e.g. dimension types and biomes).
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.util.RegistryKey;

public abstract class DynamicRegistries {
	/** getRegistry (optional) */
	public abstract <E> Optional<MutableRegistry<E>> func_230521_a_(RegistryKey<? extends Registry<E>> key);

	/** getRegistry */
	public <E> MutableRegistry<E> func_243612_b(RegistryKey<? extends Registry<E>> key) {
		return this.func_230521_a_(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
	}

	private static final DynamicRegistries.Impl SHARED = new DynamicRegistries.Impl();

	/** the stand-in's one set of registries for the running server (what codecs without a registry context use) */
	public static DynamicRegistries.Impl getShared() {
		return SHARED;
	}

	/** func_239770_b_: a fresh set of registries */
	public static DynamicRegistries.Impl func_239770_b_() {
		return new DynamicRegistries.Impl();
	}

	/** registries made on first request, each a SimpleRegistry */
	public static final class Impl extends DynamicRegistries {
		private final Map<RegistryKey<?>, MutableRegistry<?>> registries = new HashMap<RegistryKey<?>, MutableRegistry<?>>();

		@Override
		@SuppressWarnings("unchecked")
		public synchronized <E> Optional<MutableRegistry<E>> func_230521_a_(RegistryKey<? extends Registry<E>> key) {
			MutableRegistry<?> r = this.registries.get(key);
			if (r == null) {
				r = new SimpleRegistry<E>(key);
				this.registries.put(key, r);
			}
			return Optional.of((MutableRegistry<E>) r);
		}
	}
}
