// Stand-in for Minecraft 1.16.5: LootParameter (a named value a loot context may carry).
package net.minecraft.loot;

import net.minecraft.util.ResourceLocation;

public class LootParameter<T> {
	private final ResourceLocation id;

	public LootParameter(ResourceLocation id) {
		this.id = id;
	}

	/** getId */
	public ResourceLocation func_216247_a() {
		return this.id;
	}

	@Override
	public String toString() {
		return "<parameter " + this.id + ">";
	}
}
