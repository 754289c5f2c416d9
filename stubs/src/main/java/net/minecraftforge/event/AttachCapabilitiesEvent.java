// Stand-in for Minecraft Forge 1.16.5: AttachCapabilitiesEvent, fired on the Forge bus when an entity, tile entity, item stack, world or chunk is made, so mods attach capabilities.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.eventbus.api.GenericEvent;

public class AttachCapabilitiesEvent<T> extends GenericEvent<T> {
	private final T obj;
	private final Map<ResourceLocation, ICapabilityProvider> caps = new LinkedHashMap<>();
	private final Map<ResourceLocation, ICapabilityProvider> view = Collections.unmodifiableMap(caps);
	private final List<Runnable> listeners = new ArrayList<>();
	private final List<Runnable> listenersView = Collections.unmodifiableList(listeners);

	public AttachCapabilitiesEvent(Class<T> type, T obj) {
		super(type);
		this.obj = obj;
	}

	public T getObject() {
		return obj;
	}

	public void addCapability(ResourceLocation key, ICapabilityProvider cap) {
		if (caps.containsKey(key)) {
			throw new IllegalStateException("Duplicate Capability Key: " + key + " " + cap);
		}
		caps.put(key, cap);
	}

	public Map<ResourceLocation, ICapabilityProvider> getCapabilities() {
		return view;
	}

	/** Runs listener when the object's capabilities are invalidated. */
	public void addListener(Runnable listener) {
		listeners.add(listener);
	}

	public List<Runnable> getListeners() {
		return listenersView;
	}
}
