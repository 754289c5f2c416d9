// Stand-in for Minecraft 1.16.5: Property (a named block-state property with its allowed values).
package net.minecraft.state;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
	private final Class<T> clazz;
	private final String name;
	private Integer hashCode;

	protected Property(String name, Class<T> valueClass) {
		this.clazz = valueClass;
		this.name = name;
	}

	/** getName */
	public String func_177701_a() {
		return this.name;
	}

	public String getName() {
		return this.name;
	}

	/** getValueClass */
	public Class<T> func_177699_b() {
		return this.clazz;
	}

	public Class<T> getValueClass() {
		return this.clazz;
	}

	/** getAllowedValues */
	public abstract Collection<T> func_177700_c();

	public Collection<T> getAllowedValues() {
		return func_177700_c();
	}

	/** getName(value): the serialized value */
	public abstract String func_177702_a(T value);

	public String getName(T value) {
		return func_177702_a(value);
	}

	/** parseValue */
	public abstract Optional<T> func_185929_b(String value);

	public Optional<T> parseValue(String value) {
		return func_185929_b(value);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{name=" + this.name + ", clazz=" + this.clazz + ", values=" + this.func_177700_c() + "}";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Property)) return false;
		Property<?> p = (Property<?>) o;
		return this.clazz.equals(p.clazz) && this.name.equals(p.name);
	}

	@Override
	public final int hashCode() {
		if (this.hashCode == null) this.hashCode = this.func_206906_c();
		return this.hashCode;
	}

	/** computeHashCode */
	public int func_206906_c() {
		return 31 * this.clazz.hashCode() + this.name.hashCode();
	}
}
