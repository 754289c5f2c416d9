// Stand-in for Minecraft 1.16.5: AdvancementManager (the server's advancements by id).
package net.minecraft.advancements;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class AdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

	/** adds an advancement (and makes it known to its parent) */
	public void add(Advancement advancement) {
		this.advancements.put(advancement.func_192067_g(), advancement);
	}

	/** getAdvancement */
	@Nullable
	public Advancement func_192778_a(ResourceLocation id) {
		return this.advancements.get(id);
	}

	/** getAllAdvancements */
	public Collection<Advancement> func_195438_b() {
		return this.advancements.values();
	}
}
