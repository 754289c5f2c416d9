// Stand-in for Minecraft Forge 1.16.5: RegistryEvent, the mod-bus events that create registries and fill them.
package net.minecraftforge.event;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.registries.IForgeRegistry;

public class RegistryEvent<T> extends GenericEvent<T> {
	RegistryEvent(Class<T> clazz) {
		super(clazz);
	}

	/** Fired once before any Register event: the time to make new registries with RegistryBuilder. */
	public static class NewRegistry extends Event {
		public NewRegistry() {
		}
	}

	/** Fired once per registry; reaches only listeners whose generic type is the registry's entry type. */
	public static class Register<T> extends RegistryEvent<T> {
		private final IForgeRegistry<T> registry;
		private final ResourceLocation name;

		public Register(ResourceLocation name, IForgeRegistry<T> registry) {
			super(registry.getRegistrySuperType());
			this.name = name;
			this.registry = registry;
		}

		public IForgeRegistry<T> getRegistry() {
			return registry;
		}

		public ResourceLocation getName() {
			return name;
		}
	}
}
