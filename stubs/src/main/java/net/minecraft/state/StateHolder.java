// Stand-in for Minecraft 1.16.5: StateHolder (one combination of property values of an owner; base of BlockState/FluidState).
package net.minecraft.state;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Collectors;

import com.google.common.collect.ImmutableMap;

public abstract class StateHolder<O, S> {
	protected final O owner;
	private final ImmutableMap<Property<?>, Comparable<?>> values;
	private Map<Property<?>, Map<Comparable<?>, S>> neighbours;

	protected StateHolder(O owner, ImmutableMap<Property<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = values;
	}

	/** cycleValue: the state with the property's next allowed value */
	public <T extends Comparable<T>> S func_235896_a_(Property<T> property) {
		return this.func_206870_a(property, func_235898_a_(property.func_177700_c(), this.func_177229_b(property)));
	}

	public <T extends Comparable<T>> S cycleValue(Property<T> property) {
		return func_235896_a_(property);
	}

	/** the value after current in the collection, wrapping around */
	protected static <T> T func_235898_a_(Collection<T> values, T current) {
		Iterator<T> it = values.iterator();
		while (it.hasNext()) {
			if (it.next().equals(current)) {
				if (it.hasNext()) return it.next();
				return values.iterator().next();
			}
		}
		// When current is not among the values, the loop has spent the iterator, so this stub
		// returns the first value, where Minecraft calls next() again and throws
		// NoSuchElementException.
		return it.hasNext() ? it.next() : values.iterator().next();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder().append(this.owner);
		if (!this.values.isEmpty()) {
			sb.append('[');
			sb.append(this.values.entrySet().stream().map(e -> e.getKey().func_177701_a() + "=" + nameOf(e.getKey(), e.getValue())).collect(Collectors.joining(",")));
			sb.append(']');
		}
		return sb.toString();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Comparable<T>> String nameOf(Property<T> property, Comparable<?> value) {
		return property.func_177702_a((T) value);
	}

	/** getProperties */
	public Collection<Property<?>> func_235904_r_() {
		return this.values.keySet();
	}

	public Collection<Property<?>> getProperties() {
		return func_235904_r_();
	}

	/** hasProperty */
	public <T extends Comparable<T>> boolean func_235901_b_(Property<T> property) {
		return this.values.containsKey(property);
	}

	public <T extends Comparable<T>> boolean hasProperty(Property<T> property) {
		return func_235901_b_(property);
	}

	/** get */
	public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
		Comparable<?> c = this.values.get(property);
		if (c == null) {
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.owner);
		}
		return property.func_177699_b().cast(c);
	}

	public <T extends Comparable<T>> T get(Property<T> property) {
		return func_177229_b(property);
	}

	/** with */
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>, V extends T> S func_206870_a(Property<T> property, V value) {
		Comparable<?> current = this.values.get(property);
		if (current == null) {
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.owner);
		}
		// Minecraft returns this only for the identical object, so an equal but distinct value
		// reaches its table, finds no entry and throws; this stub returns this.
		if (current == value || current.equals(value)) {
			return (S) this;
		}
		// With no table filled, this stub throws IllegalArgumentException, where Minecraft's null
		// table gives a NullPointerException.
		Map<Comparable<?>, S> row = this.neighbours == null ? null : this.neighbours.get(property);
		S s = row == null ? null : row.get(value);
		if (s == null) {
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.owner + ", it is not an allowed value");
		}
		return s;
	}

	public <T extends Comparable<T>, V extends T> S with(Property<T> property, V value) {
		return func_206870_a(property, value);
	}

	/** populateNeighbours: fills the with-table from every state of the container, keyed by their values */
	public void func_235899_a_(Map<Map<Property<?>, Comparable<?>>, S> statesByValues) {
		if (this.neighbours != null) throw new IllegalStateException();
		Map<Property<?>, Map<Comparable<?>, S>> table = new HashMap<Property<?>, Map<Comparable<?>, S>>();
		for (Map.Entry<Property<?>, Comparable<?>> e : this.values.entrySet()) {
			Property<?> property = e.getKey();
			Map<Comparable<?>, S> row = new HashMap<Comparable<?>, S>();
			for (Comparable<?> value : property.func_177700_c()) {
				if (value != e.getValue()) {
					Map<Property<?>, Comparable<?>> key = new HashMap<Property<?>, Comparable<?>>(this.values);
					key.put(property, value);
					row.put(value, statesByValues.get(key));
				}
			}
			table.put(property, row);
		}
		this.neighbours = table;
	}

	/** getValues */
	public ImmutableMap<Property<?>, Comparable<?>> func_206871_b() {
		return this.values;
	}

	public ImmutableMap<Property<?>, Comparable<?>> getValues() {
		return this.values;
	}
}
