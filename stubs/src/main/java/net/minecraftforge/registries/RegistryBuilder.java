// Stand-in for Minecraft Forge 1.16.5: RegistryBuilder, makes a new registry (during RegistryEvent.NewRegistry).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/**
 * Only name, type and default key here; Forge's builder takes more settings.
 */
public class RegistryBuilder<T> {
	private ResourceLocation name;
	private Class<T> type;
	private ResourceLocation defaultKey;

	public RegistryBuilder<T> setName(ResourceLocation name) {
		this.name = name;
		return this;
	}

	public RegistryBuilder<T> setType(Class<T> type) {
		this.type = type;
		return this;
	}

	public RegistryBuilder<T> setDefaultKey(ResourceLocation key) {
		this.defaultKey = key;
		return this;
	}

	public IForgeRegistry<T> create() {
		if (name == null || type == null) {
			throw new IllegalStateException("RegistryBuilder needs a name and a type");
		}
		return RegistryManager.create(name, type, defaultKey);
	}
}
