// Stand-in for Minecraft Forge 1.16.5: DeferredRegister, named suppliers that are made and registered when their registry's event fires.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

/**
 * T has no bound here, so values are checked as registry entries only when the event fires; Forge
 * requires T to extend IForgeRegistryEntry at compile time.
 */
public class DeferredRegister<T> {
	private final Class<T> superType;
	private final String modid;
	private IForgeRegistry<T> registry;
	private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private boolean seenRegisterEvent;

	private DeferredRegister(Class<T> superType, String modid, IForgeRegistry<T> registry) {
		this.superType = superType;
		this.modid = modid;
		this.registry = registry;
	}

	public static <B> DeferredRegister<B> create(IForgeRegistry<B> reg, String modid) {
		return new DeferredRegister<>(reg.getRegistrySuperType(), modid, reg);
	}

	/** For a registry made later (by RegistryBuilder during RegistryEvent.NewRegistry), found by its entry type. */
	public static <B> DeferredRegister<B> create(Class<B> base, String modid) {
		return new DeferredRegister<>(base, modid, null);
	}

	@SuppressWarnings("unchecked")
	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
		if (seenRegisterEvent) {
			throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegistryEvent.Register has been fired.");
		}
		ResourceLocation key = new ResourceLocation(modid, name);
		for (RegistryObject<T> o : entries.keySet()) {
			if (o.getId().equals(key)) {
				throw new IllegalArgumentException("Duplicate registration " + name);
			}
		}
		RegistryObject<I> ret = RegistryObject.of(key, registry);
		entries.put((RegistryObject<T>) ret, sup);
		return ret;
	}

	/** Listens on the mod bus for this registry's RegistryEvent.Register. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void register(IEventBus bus) {
		bus.addGenericListener(superType, EventPriority.NORMAL, false, (Class) RegistryEvent.Register.class, (java.util.function.Consumer) new java.util.function.Consumer<RegistryEvent.Register<T>>() {
			@Override
			public void accept(RegistryEvent.Register<T> event) {
				addEntries(event);
			}
		});
	}

	@SuppressWarnings("unchecked")
	private void addEntries(RegistryEvent.Register<T> event) {
		seenRegisterEvent = true;
		IForgeRegistry<T> reg = event.getRegistry();
		if (registry == null) {
			registry = reg;
		}
		// An event counts only when its registry is this register's one (the first seen if none
		// was given); Forge compares entry types instead.
		if (reg != registry) {
			return;
		}
		for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> e : entries.entrySet()) {
			T value = e.getValue().get();
			if (!(value instanceof IForgeRegistryEntry)) {
				throw new IllegalStateException("Supplier of " + e.getKey().getId() + " made " + value + ", not a registry entry");
			}
			((IForgeRegistryEntry<T>) value).setRegistryName(e.getKey().getId());
			reg.register(value);
			e.getKey().updateReference(reg);
		}
	}

	public Collection<RegistryObject<T>> getEntries() {
		return Collections.unmodifiableSet(entries.keySet());
	}
}
