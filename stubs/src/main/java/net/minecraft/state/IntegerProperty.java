// Stand-in for Minecraft 1.16.5: IntegerProperty (integer property over a closed range).
package net.minecraft.state;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

import com.google.common.collect.ImmutableSet;

public class IntegerProperty extends Property<Integer> {
	private final ImmutableSet<Integer> allowedValues;

	protected IntegerProperty(String name, int min, int max) {
		super(name, Integer.class);
		if (min < 0) throw new IllegalArgumentException("Min value of " + name + " must be 0 or greater");
		if (max <= min) throw new IllegalArgumentException("Max value of " + name + " must be greater than min (" + min + ")");
		Set<Integer> set = new LinkedHashSet<Integer>();
		for (int i = min; i <= max; i++) set.add(i);
		this.allowedValues = ImmutableSet.copyOf(set);
	}

	/** create */
	public static IntegerProperty func_177719_a(String name, int min, int max) {
		return new IntegerProperty(name, min, max);
	}

	public static IntegerProperty create(String name, int min, int max) {
		return func_177719_a(name, min, max);
	}

	@Override
	public Collection<Integer> func_177700_c() {
		return this.allowedValues;
	}

	@Override
	public Optional<Integer> func_185929_b(String value) {
		try {
			Integer i = Integer.valueOf(value);
			return this.allowedValues.contains(i) ? Optional.of(i) : Optional.<Integer>empty();
		} catch (NumberFormatException e) {
			return Optional.empty();
		}
	}

	@Override
	public String func_177702_a(Integer value) {
		return value.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o instanceof IntegerProperty && super.equals(o)) {
			return this.allowedValues.equals(((IntegerProperty) o).allowedValues);
		}
		return false;
	}

	@Override
	public int func_206906_c() {
		return 31 * super.func_206906_c() + this.allowedValues.hashCode();
	}
}
