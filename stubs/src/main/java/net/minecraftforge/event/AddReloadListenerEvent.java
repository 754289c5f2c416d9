// Stand-in for Minecraft Forge 1.16.5: AddReloadListenerEvent, Forge-bus event where mods add listeners run each time the server's data packs (re)load.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.resources.DataPackRegistries;
import net.minecraft.resources.IFutureReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class AddReloadListenerEvent extends Event {
	private final List<IFutureReloadListener> listeners = new ArrayList<>();
	private final DataPackRegistries dataPackRegistries;

	public AddReloadListenerEvent(DataPackRegistries dataPackRegistries) {
		this.dataPackRegistries = dataPackRegistries;
	}

	public void addListener(IFutureReloadListener listener) {
		listeners.add(listener);
	}

	/** The listeners added, in order (the host runs them after its own). */
	public List<IFutureReloadListener> getListeners() {
		return Collections.unmodifiableList(listeners);
	}

	public DataPackRegistries getDataPackRegistries() {
		return dataPackRegistries;
	}
}
