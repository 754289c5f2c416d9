// Stand-in for Minecraft 1.16.5: EnumProperty (property over enum values, by their serialized names).
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.google.common.collect.ImmutableSet;

import net.minecraft.util.IStringSerializable;

public class EnumProperty<T extends Enum<T> & IStringSerializable> extends Property<T> {
	private final ImmutableSet<T> allowedValues;
	private final Map<String, T> nameToValue = new HashMap<String, T>();

	protected EnumProperty(String name, Class<T> valueClass, Collection<T> allowedValues) {
		super(name, valueClass);
		this.allowedValues = ImmutableSet.copyOf(allowedValues);
		for (T t : allowedValues) {
			String key = t.func_176610_l();
			if (this.nameToValue.containsKey(key)) {
				throw new IllegalArgumentException("Multiple values have the same name '" + key + "'");
			}
			this.nameToValue.put(key, t);
		}
	}

	@Override
	public Collection<T> func_177700_c() {
		return this.allowedValues;
	}

	@Override
	public Optional<T> func_185929_b(String value) {
		return Optional.ofNullable(this.nameToValue.get(value));
	}

	@Override
	public String func_177702_a(T value) {
		return value.func_176610_l();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o instanceof EnumProperty && super.equals(o)) {
			EnumProperty<?> e = (EnumProperty<?>) o;
			return this.allowedValues.equals(e.allowedValues) && this.nameToValue.equals(e.nameToValue);
		}
		return false;
	}

	@Override
	public int func_206906_c() {
		int i = super.func_206906_c();
		i = 31 * i + this.allowedValues.hashCode();
		return 31 * i + this.nameToValue.hashCode();
	}

	/** create(name, class): every value */
	public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177709_a(String name, Class<T> clazz) {
		return func_177708_a(name, clazz, t -> true);
	}

	/** create(name, class, filter) */
	public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177708_a(String name, Class<T> clazz, Predicate<T> filter) {
		return func_177707_a(name, clazz, Arrays.stream(clazz.getEnumConstants()).filter(filter).collect(Collectors.toList()));
	}

	/** create(name, class, values...) */
	@SafeVarargs
	public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177706_a(String name, Class<T> clazz, T... values) {
		return func_177707_a(name, clazz, Arrays.asList(values));
	}

	/** create(name, class, values) */
	public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177707_a(String name, Class<T> clazz, Collection<T> values) {
		return new EnumProperty<T>(name, clazz, values);
	}

	public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> create(String name, Class<T> clazz) {
		return func_177709_a(name, clazz);
	}
}
