// Stand-in for Minecraft 1.16.5: ValidationTracker (collects problems found while checking loot tables).
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.util.ResourceLocation;

public class ValidationTracker {
	private final List<String> problems = new ArrayList<>();
	private final String path;
	private final LootParameterSet parameterSet;

	public ValidationTracker(LootParameterSet parameterSet, Function<ResourceLocation, Object> conditionGetter, Function<ResourceLocation, LootTable> tableGetter) {
		this("", parameterSet);
	}

	private ValidationTracker(String path, LootParameterSet parameterSet) {
		this.path = path;
		this.parameterSet = parameterSet;
	}

	/** addProblem */
	public void func_227530_a_(String message) {
		this.problems.add(this.path + ": " + message);
	}

	/** enterChild */
	public ValidationTracker func_227534_b_(String name) {
		// The child keeps its own problem list, so its problems never reach this tracker, unlike
		// Minecraft, where children share one map.
		return new ValidationTracker(this.path + name, this.parameterSet);
	}

	/** getProblems */
	public Multimap<String, String> func_227527_a_() {
		ImmutableMultimap.Builder<String, String> builder = ImmutableMultimap.builder();
		for (String p : this.problems) {
			builder.put(this.path, p);
		}
		return builder.build();
	}

	/** getParameters */
	public LootParameterSet func_227537_c_() {
		return this.parameterSet;
	}
}
