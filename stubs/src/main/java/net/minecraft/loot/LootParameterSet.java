// Stand-in for Minecraft 1.16.5: LootParameterSet (required and allowed parameters of a loot context).
package net.minecraft.loot;

import java.util.Set;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

public class LootParameterSet {
	private final ImmutableSet<LootParameter<?>> required;
	private final ImmutableSet<LootParameter<?>> all;

	private LootParameterSet(Set<LootParameter<?>> required, Set<LootParameter<?>> optional) {
		this.required = ImmutableSet.copyOf(required);
		this.all = ImmutableSet.copyOf(Sets.union(required, optional));
	}

	/** getRequiredParameters */
	public Set<LootParameter<?>> func_216277_a() {
		return this.required;
	}

	/** getAllParameters */
	public Set<LootParameter<?>> func_216278_b() {
		return this.all;
	}

	public static class Builder {
		private final Set<LootParameter<?>> required = Sets.newIdentityHashSet();
		private final Set<LootParameter<?>> optional = Sets.newIdentityHashSet();

		/** required */
		public LootParameterSet.Builder func_216269_a(LootParameter<?> parameter) {
			// Adds the parameter without looking at the optional set, so a parameter can end up in
			// both sets. Minecraft's builder throws IllegalArgumentException when the parameter is
			// already optional.
			this.required.add(parameter);
			return this;
		}

		/** optional */
		public LootParameterSet.Builder func_216270_b(LootParameter<?> parameter) {
			// Adds the parameter without looking at the required set. Minecraft's builder throws
			// IllegalArgumentException when the parameter is already required.
			this.optional.add(parameter);
			return this;
		}

		/** build */
		public LootParameterSet func_216271_a() {
			return new LootParameterSet(this.required, this.optional);
		}
	}
}
