// Stand-in for Minecraft 1.16.5: RegistryLookupCodec (a map codec that yields a registry instead of reading one; the stand-in's shared registries).
package net.minecraft.util.registry;

import java.util.Map;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import net.minecraft.util.RegistryKey;

public final class RegistryLookupCodec<E> extends MapCodec<Registry<E>> {
	private final RegistryKey<? extends Registry<E>> registryKey;

	private RegistryLookupCodec(RegistryKey<? extends Registry<E>> registryKey) {
		this.registryKey = registryKey;
	}

	/** getLookUpCodec */
	public static <E> RegistryLookupCodec<E> func_244331_a(RegistryKey<? extends Registry<E>> registryKey) {
		return new RegistryLookupCodec<E>(registryKey);
	}

	/**
	 * Any ops get the shared registries here, while Minecraft's codec takes the registry from
	 * registry-reading ops and returns an error for other ops.
	 */
	@Override
	public <T> DataResult<Registry<E>> decode(DynamicOps<T> ops, Map<String, T> input) {
		return DataResult.success(DynamicRegistries.getShared().func_243612_b(this.registryKey));
	}

	@Override
	public <T> DataResult<Map<String, T>> encode(Registry<E> input, DynamicOps<T> ops, Map<String, T> prefix) {
		return DataResult.success(prefix);
	}

	@Override
	public String toString() {
		return "RegistryLookupCodec[" + this.registryKey + "]";
	}
}
