// Stand-in for Minecraft Forge 1.16.5: CapabilityManager, registers capability types and fills the @CapabilityInject fields.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import net.minecraftforge.fml.StaticFields;

public enum CapabilityManager {
	INSTANCE;

	private final Map<String, Capability<?>> providers = new java.util.HashMap<>();
	private final Map<String, List<Object>> injectTargets = new java.util.HashMap<>();

	/** Makes the capability of type and hands it to every @CapabilityInject(type) field or method seen so far. */
	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		String name = type.getName().intern();
		if (providers.containsKey(name)) {
			throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + name);
		}
		Capability<T> cap = new Capability<>(name, storage, factory);
		providers.put(name, cap);
		List<Object> targets = injectTargets.get(name);
		if (targets != null) {
			for (Object t : targets) {
				inject(t, cap);
			}
		}
	}

	/** Remembers the @CapabilityInject members of these classes (ModLoader passes the mod's classes); fills those already registered. */
	public void scan(Iterable<Class<?>> classes) {
		for (Class<?> c : classes) {
			try {
				for (Field f : c.getDeclaredFields()) {
					CapabilityInject ci = f.getAnnotation(CapabilityInject.class);
					if (ci != null && Modifier.isStatic(f.getModifiers())) {
						addTarget(ci.value().getName(), f);
					}
				}
				for (Method m : c.getDeclaredMethods()) {
					CapabilityInject ci = m.getAnnotation(CapabilityInject.class);
					if (ci != null && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1) {
						addTarget(ci.value().getName(), m);
					}
				}
			} catch (LinkageError e) {
				// a class whose members can't be resolved holds no injection target the host could see
			}
		}
	}

	private void addTarget(String name, Object target) {
		List<Object> list = injectTargets.get(name);
		if (list == null) {
			list = new ArrayList<>();
			injectTargets.put(name, list);
		}
		list.add(target);
		Capability<?> cap = providers.get(name);
		if (cap != null) {
			inject(target, cap);
		}
	}

	private static void inject(Object target, Capability<?> cap) {
		if (target instanceof Field) {
			StaticFields.set((Field) target, cap);
		} else {
			Method m = (Method) target;
			try {
				m.setAccessible(true);
				m.invoke(null, cap);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException("Cannot inject " + cap + " into " + m, e);
			}
		}
	}
}
