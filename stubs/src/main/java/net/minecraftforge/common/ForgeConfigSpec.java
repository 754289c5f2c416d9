// Stand-in for Minecraft Forge 1.16.5: ForgeConfigSpec, a typed config layout whose values live in a night-config Config (in memory until a file is loaded).
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

/**
 * Builder records each value's path, default, validator and pending comment, with pushed section
 * names prefixing the paths; build hands every ConfigValue made so far the new spec, and its get
 * then reads the stored value and converts it, falling back to the default. Values start in an
 * in-memory config filled with defaults; setConfig swaps in a file config, which correct repairs
 * and save writes.
 */
public class ForgeConfigSpec {
	private static final class ValueSpec {
		final Object defaultValue;
		final String comment;
		final Predicate<Object> validator;

		ValueSpec(Object defaultValue, String comment, Predicate<Object> validator) {
			this.defaultValue = defaultValue;
			this.comment = comment;
			this.validator = validator;
		}
	}

	private final Map<List<String>, ValueSpec> values;
	private final Map<List<String>, String> sectionComments;
	private CommentedConfig config;

	private ForgeConfigSpec(Map<List<String>, ValueSpec> values, Map<List<String>, String> sectionComments) {
		this.values = values;
		this.sectionComments = sectionComments;
		unload();
	}

	/** Replaces the values' storage (ConfigTracker hands in the loaded file). */
	public void setConfig(CommentedConfig config) {
		this.config = config;
	}

	public boolean isLoaded() {
		return config instanceof FileConfig;
	}

	/** Back to an in-memory copy holding the current values. */
	public void unload() {
		CommentedConfig mem = CommentedConfig.inMemory();
		for (Map.Entry<List<String>, ValueSpec> e : values.entrySet()) {
			Object v = config == null ? null : config.get(e.getKey());
			mem.set(e.getKey(), v != null ? v : e.getValue().defaultValue);
		}
		this.config = mem;
	}

	/** Sets every missing or invalid value of data to its default and writes the comments; true if anything changed. */
	public boolean correct(CommentedConfig data) {
		boolean changed = false;
		for (Map.Entry<List<String>, ValueSpec> e : values.entrySet()) {
			Object v = data.get(e.getKey());
			if (v == null || !e.getValue().validator.test(v)) {
				data.set(e.getKey(), e.getValue().defaultValue);
				changed = true;
			}
			if (e.getValue().comment != null) {
				data.setComment(e.getKey(), e.getValue().comment);
			}
		}
		for (Map.Entry<List<String>, String> e : sectionComments.entrySet()) {
			data.setComment(e.getKey(), e.getValue());
		}
		return changed;
	}

	public void save() {
		if (config instanceof FileConfig) {
			((FileConfig) config).save();
		}
	}

	Object getRaw(List<String> path) {
		return config.get(path);
	}

	void setRaw(List<String> path, Object value) {
		config.set(path, value);
	}

	private static List<String> split(String path) {
		return Arrays.asList(path.split("\\."));
	}

	public static class Builder {
		private final Map<List<String>, ValueSpec> values = new LinkedHashMap<>();
		private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
		private final List<String> currentPath = new ArrayList<>();
		private final List<ConfigValue<?>> made = new ArrayList<>();
		private String comment;

		public Builder() {
		}

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public Builder comment(String... comment) {
			this.comment = String.join("\n", comment);
			return this;
		}

		/**
		 * Ignores the key, so no translation key reaches the value or its comment; Forge's builder
		 * stores it with the next value.
		 */
		public Builder translation(String translationKey) {
			return this;
		}

		/**
		 * Does nothing here; Forge's builder marks the next value as needing a world restart.
		 */
		public Builder worldRestart() {
			return this;
		}

		public Builder push(String path) {
			return push(split(path));
		}

		public Builder push(List<String> path) {
			currentPath.addAll(path);
			if (comment != null) {
				sectionComments.put(new ArrayList<>(currentPath), comment);
				comment = null;
			}
			return this;
		}

		public Builder pop() {
			return pop(1);
		}

		public Builder pop(int count) {
			if (count > currentPath.size()) {
				throw new IllegalArgumentException("Attempted to pop " + count + " elements when we only had: " + currentPath);
			}
			for (int i = 0; i < count; i++) {
				currentPath.remove(currentPath.size() - 1);
			}
			return this;
		}

		private <T, V extends ConfigValue<T>> V add(String path, Object def, Predicate<Object> validator, Function<List<String>, V> maker) {
			List<String> full = new ArrayList<>(currentPath);
			full.addAll(split(path));
			full = Collections.unmodifiableList(full);
			values.put(full, new ValueSpec(def, comment, validator));
			comment = null;
			V v = maker.apply(full);
			made.add(v);
			return v;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			final Class<?> c = defaultValue.getClass();
			return define(path, defaultValue, o -> o != null && c.isInstance(o));
		}

		public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
			return add(path, defaultValue, validator, p -> new ConfigValue<T>(p, defaultValue));
		}

		/**
		 * The supplier is called once, here, and its result kept as the default; Forge's builder
		 * keeps the supplier itself.
		 */
		public <T> ConfigValue<T> define(String path, Supplier<T> defaultSupplier, Predicate<Object> validator) {
			return define(path, defaultSupplier.get(), validator);
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(path, defaultValue, o -> o instanceof Boolean || "true".equals(o) || "false".equals(o), p -> new BooleanValue(p, defaultValue));
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(path, defaultValue, o -> o instanceof Number && ((Number) o).longValue() >= min && ((Number) o).longValue() <= max, p -> new IntValue(p, defaultValue));
		}

		public LongValue defineInRange(String path, long defaultValue, long min, long max) {
			return add(path, defaultValue, o -> o instanceof Number && ((Number) o).longValue() >= min && ((Number) o).longValue() <= max, p -> new LongValue(p, defaultValue));
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(path, defaultValue, o -> o instanceof Number && ((Number) o).doubleValue() >= min && ((Number) o).doubleValue() <= max, p -> new DoubleValue(p, defaultValue));
		}

		public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
			return add(path, defaultValue, o -> o instanceof List && ((List<?>) o).stream().allMatch(elementValidator), p -> new ConfigValue<List<? extends T>>(p, defaultValue));
		}

		public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
			final Class<V> c = defaultValue.getDeclaringClass();
			return add(path, defaultValue.name(), o -> EnumValue.parse(c, o) != null, p -> new EnumValue<V>(p, defaultValue));
		}

		public ForgeConfigSpec build() {
			ForgeConfigSpec spec = new ForgeConfigSpec(new LinkedHashMap<>(values), new LinkedHashMap<>(sectionComments));
			for (ConfigValue<?> v : made) {
				v.spec = spec;
			}
			return spec;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final List<String> path;
		private final T defaultValue;
		ForgeConfigSpec spec;

		ConfigValue(List<String> path, T defaultValue) {
			this.path = path;
			this.defaultValue = defaultValue;
		}

		public List<String> getPath() {
			return path;
		}

		/** The current value; the default before the spec is built or when the stored value can't be read. */
		@Override
		public T get() {
			if (spec == null) {
				return defaultValue;
			}
			Object raw = spec.getRaw(path);
			if (raw == null) {
				return defaultValue;
			}
			try {
				T v = convert(raw);
				return v == null ? defaultValue : v;
			} catch (ClassCastException e) {
				return defaultValue;
			}
		}

		@SuppressWarnings("unchecked")
		protected T convert(Object raw) {
			return (T) raw;
		}

		protected Object store(T value) {
			return value;
		}

		public void set(T value) {
			if (spec == null) {
				throw new IllegalStateException("Cannot set config value before spec is built");
			}
			spec.setRaw(path, store(value));
		}

		public void save() {
			if (spec != null) {
				spec.save();
			}
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, boolean defaultValue) {
			super(path, defaultValue);
		}

		@Override
		protected Boolean convert(Object raw) {
			return raw instanceof Boolean ? (Boolean) raw : Boolean.valueOf(String.valueOf(raw));
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(List<String> path, int defaultValue) {
			super(path, defaultValue);
		}

		@Override
		protected Integer convert(Object raw) {
			return ((Number) raw).intValue();
		}
	}

	public static class LongValue extends ConfigValue<Long> {
		LongValue(List<String> path, long defaultValue) {
			super(path, defaultValue);
		}

		@Override
		protected Long convert(Object raw) {
			return ((Number) raw).longValue();
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(List<String> path, double defaultValue) {
			super(path, defaultValue);
		}

		@Override
		protected Double convert(Object raw) {
			return ((Number) raw).doubleValue();
		}
	}

	public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
		private final Class<T> clazz;

		EnumValue(List<String> path, T defaultValue) {
			super(path, defaultValue);
			this.clazz = defaultValue.getDeclaringClass();
		}

		static <E extends Enum<E>> E parse(Class<E> c, Object raw) {
			if (c.isInstance(raw)) {
				return c.cast(raw);
			}
			for (E e : c.getEnumConstants()) {
				if (e.name().equalsIgnoreCase(String.valueOf(raw))) {
					return e;
				}
			}
			return null;
		}

		@Override
		protected T convert(Object raw) {
			return parse(clazz, raw);
		}

		@Override
		protected Object store(T value) {
			return value.name();
		}
	}
}
