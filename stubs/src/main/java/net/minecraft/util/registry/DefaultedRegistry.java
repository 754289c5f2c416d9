// Stand-in for Minecraft 1.16.5: DefaultedRegistry (a registry that answers a default entry for unknown names).
package net.minecraft.util.registry;

import javax.annotation.Nullable;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;

public class DefaultedRegistry<T> extends SimpleRegistry<T> {
	@Nullable
	private final ResourceLocation defaultName;

	public DefaultedRegistry(@Nullable String defaultName, RegistryKey<? extends Registry<T>> key) {
		super(key);
		this.defaultName = defaultName == null ? null : new ResourceLocation(defaultName);
	}

	/** getDefaultKey */
	@Nullable
	public ResourceLocation func_212609_b() {
		return this.defaultName;
	}

	@Override
	public ResourceLocation func_177774_c(T value) {
		ResourceLocation rl = super.func_177774_c(value);
		return rl == null ? this.defaultName : rl;
	}

	/**
	 * Because func_241873_b is not overridden, an unknown name gives an Optional of the default,
	 * where Minecraft's defaulted registry gives an empty one.
	 */
	@Override
	public T func_82594_a(@Nullable ResourceLocation name) {
		T t = super.func_82594_a(name);
		return t == null && this.defaultName != null ? super.func_82594_a(this.defaultName) : t;
	}
}
