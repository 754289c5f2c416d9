// Stand-in for the host's mod launcher: sponge-mixin's global properties, kept in a map.
package host.boot;

import java.util.HashMap;
import java.util.Map;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public class GlobalProperties implements IGlobalPropertyService {

	/**
	 * One static map, so every instance shares the same values; keys match by name.
	 */
	private static final Map<String, Object> VALUES = new HashMap<>();

	private static final class Key implements IPropertyKey {
		final String name;

		Key(String name) {
			this.name = name;
		}
	}

	@Override
	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key) {
		return (T) VALUES.get(((Key) key).name);
	}

	@Override
	public void setProperty(IPropertyKey key, Object value) {
		VALUES.put(((Key) key).name, value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) VALUES.getOrDefault(((Key) key).name, defaultValue);
	}

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = VALUES.get(((Key) key).name);
		return value != null ? value.toString() : defaultValue;
	}
}
