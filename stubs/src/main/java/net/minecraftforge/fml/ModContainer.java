// Stand-in for Minecraft Forge 1.16.5: ModContainer, one loaded mod: its id, its mod event bus, configs and extension points.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModContainer {
	private final String modId;
	private final IEventBus eventBus = new EventBus();
	private final Map<ExtensionPoint<?>, Supplier<?>> extensionPoints = new HashMap<>();
	private final List<ModConfig> configs = new ArrayList<>();
	private Object mod;

	public ModContainer(String modId) {
		this.modId = modId;
	}

	public String getModId() {
		return modId;
	}

	public String getNamespace() {
		return modId;
	}

	public IEventBus getEventBus() {
		return eventBus;
	}

	public Object getMod() {
		return mod;
	}

	void setMod(Object mod) {
		this.mod = mod;
	}

	public <T> void registerExtensionPoint(ExtensionPoint<T> point, Supplier<T> extension) {
		extensionPoints.put(point, extension);
	}

	@SuppressWarnings("unchecked")
	public <T> java.util.Optional<T> getCustomExtension(ExtensionPoint<T> point) {
		Supplier<?> s = extensionPoints.get(point);
		return s == null ? java.util.Optional.<T>empty() : java.util.Optional.ofNullable((T) s.get());
	}

	/**
	 * Configs go in a list, so two configs of one type both stay; Forge keys configs by type, so
	 * there the later one replaces the earlier.
	 */
	public void addConfig(ModConfig config) {
		configs.add(config);
	}

	public List<ModConfig> getConfigs() {
		return configs;
	}
}
