// Stand-in for Minecraft 1.16.5: StateContainer (every state of an owner, built from its properties).
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;

public class StateContainer<O, S extends StateHolder<O, S>> {
	private static final Pattern NAME_PATTERN = Pattern.compile("^[a-z0-9_]+$");

	private final O owner;
	private final ImmutableSortedMap<String, Property<?>> properties;
	private final ImmutableList<S> validStates;

	/**
	 * defaultStateGetter goes unused in this stub, while Minecraft calls it to give the state
	 * codec its default state.
	 */
	protected StateContainer(Function<O, S> defaultStateGetter, O owner, StateContainer.IFactory<O, S> factory, Map<String, Property<?>> propertiesIn) {
		this.owner = owner;
		this.properties = ImmutableSortedMap.copyOf(propertiesIn);
		List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<Map<Property<?>, Comparable<?>>>();
		combos.add(new LinkedHashMap<Property<?>, Comparable<?>>());
		for (Property<?> property : this.properties.values()) {
			List<Map<Property<?>, Comparable<?>>> next = new ArrayList<Map<Property<?>, Comparable<?>>>();
			for (Map<Property<?>, Comparable<?>> combo : combos) {
				for (Comparable<?> value : property.func_177700_c()) {
					Map<Property<?>, Comparable<?>> m = new LinkedHashMap<Property<?>, Comparable<?>>(combo);
					m.put(property, value);
					next.add(m);
				}
			}
			combos = next;
		}
		Map<Map<Property<?>, Comparable<?>>, S> byValues = new LinkedHashMap<Map<Property<?>, Comparable<?>>, S>();
		List<S> list = new ArrayList<S>();
		for (Map<Property<?>, Comparable<?>> combo : combos) {
			ImmutableMap<Property<?>, Comparable<?>> values = ImmutableMap.copyOf(combo);
			S state = factory.create(owner, values);
			byValues.put(new HashMap<Property<?>, Comparable<?>>(values), state);
			list.add(state);
		}
		for (S s : list) {
			s.func_235899_a_(byValues);
		}
		this.validStates = ImmutableList.copyOf(list);
	}

	/** getValidStates */
	public ImmutableList<S> func_177619_a() {
		return this.validStates;
	}

	public ImmutableList<S> getValidStates() {
		return this.validStates;
	}

	/** getBaseState */
	public S func_177621_b() {
		return this.validStates.get(0);
	}

	public S getBaseState() {
		return func_177621_b();
	}

	public O getOwner() {
		return this.owner;
	}

	/** getProperties */
	public Collection<Property<?>> func_177623_d() {
		return this.properties.values();
	}

	public Collection<Property<?>> getProperties() {
		return func_177623_d();
	}

	@Override
	public String toString() {
		return "StateContainer{owner=" + this.owner + ", properties=" + this.properties.keySet() + "}";
	}

	/** getProperty(name) */
	@Nullable
	public Property<?> func_185920_a(String name) {
		return this.properties.get(name);
	}

	public Property<?> getProperty(String name) {
		return func_185920_a(name);
	}

	public static class Builder<O, S extends StateHolder<O, S>> {
		private final O owner;
		private final Map<String, Property<?>> properties = new TreeMap<String, Property<?>>();

		public Builder(O owner) {
			this.owner = owner;
		}

		/** add */
		public StateContainer.Builder<O, S> func_206894_a(Property<?>... props) {
			for (Property<?> p : props) {
				this.validateProperty(p);
				this.properties.put(p.func_177701_a(), p);
			}
			return this;
		}

		public StateContainer.Builder<O, S> add(Property<?>... props) {
			return func_206894_a(props);
		}

		private <T extends Comparable<T>> void validateProperty(Property<T> p) {
			String name = p.func_177701_a();
			if (!NAME_PATTERN.matcher(name).matches()) {
				throw new IllegalArgumentException(this.owner + " has invalidly named property: " + name);
			}
			Collection<T> values = p.func_177700_c();
			if (values.size() <= 1) {
				throw new IllegalArgumentException(this.owner + " attempted use property " + name + " with <= 1 possible values");
			}
			for (T t : values) {
				String n = p.func_177702_a(t);
				if (!NAME_PATTERN.matcher(n).matches()) {
					throw new IllegalArgumentException(this.owner + " has property: " + name + " with invalidly named value: " + n);
				}
			}
			if (this.properties.containsKey(name)) {
				throw new IllegalArgumentException(this.owner + " has duplicate property: " + name);
			}
		}

		/** create */
		public StateContainer<O, S> func_235882_a_(Function<O, S> defaultStateGetter, StateContainer.IFactory<O, S> factory) {
			return new StateContainer<O, S>(defaultStateGetter, this.owner, factory, this.properties);
		}

		public StateContainer<O, S> create(Function<O, S> defaultStateGetter, StateContainer.IFactory<O, S> factory) {
			return func_235882_a_(defaultStateGetter, factory);
		}
	}

	@FunctionalInterface
	public interface IFactory<O, S> {
		/**
		 * Minecraft's factory also takes the state's MapCodec as a third argument, which this stub
		 * neither builds nor passes.
		 */
		S create(O owner, ImmutableMap<Property<?>, Comparable<?>> values);
	}
}
