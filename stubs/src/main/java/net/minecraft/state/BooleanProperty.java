// Stand-in for Minecraft 1.16.5: BooleanProperty (true/false property).
package net.minecraft.state;

import java.util.Collection;
import java.util.Optional;

import com.google.common.collect.ImmutableSet;

public class BooleanProperty extends Property<Boolean> {
	private final ImmutableSet<Boolean> allowedValues = ImmutableSet.of(true, false);

	protected BooleanProperty(String name) {
		super(name, Boolean.class);
	}

	/** create */
	public static BooleanProperty func_177716_a(String name) {
		return new BooleanProperty(name);
	}

	public static BooleanProperty create(String name) {
		return func_177716_a(name);
	}

	@Override
	public Collection<Boolean> func_177700_c() {
		return this.allowedValues;
	}

	@Override
	public Optional<Boolean> func_185929_b(String value) {
		return !"true".equals(value) && !"false".equals(value) ? Optional.<Boolean>empty() : Optional.of(Boolean.valueOf(value));
	}

	@Override
	public String func_177702_a(Boolean value) {
		return value.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o instanceof BooleanProperty && super.equals(o)) {
			return this.allowedValues.equals(((BooleanProperty) o).allowedValues);
		}
		return false;
	}

	@Override
	public int func_206906_c() {
		return 31 * super.func_206906_c() + this.allowedValues.hashCode();
	}
}
