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

	/** loads advancements from their JSON, parents before children */
	public void load(Map<ResourceLocation, com.google.gson.JsonObject> jsons) {
		Map<ResourceLocation, Advancement.Builder> builders = new LinkedHashMap<>();
		for (Map.Entry<ResourceLocation, com.google.gson.JsonObject> entry : jsons.entrySet()) {
			builders.put(entry.getKey(), Advancement.Builder.func_241043_a_(entry.getValue(), new net.minecraft.loot.ConditionArrayParser(entry.getKey(), null)));
		}
		// Builders whose parent never resolves stay in the map and are dropped silently.
		// Minecraft's advancement list logs each of them as an error.
		boolean progress = true;
		while (!builders.isEmpty() && progress) {
			progress = false;
			java.util.Iterator<Map.Entry<ResourceLocation, Advancement.Builder>> it = builders.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<ResourceLocation, Advancement.Builder> entry = it.next();
				if (entry.getValue().func_200275_a(this.advancements::get)) {
					this.add(entry.getValue().func_192056_a(entry.getKey()));
					it.remove();
					progress = true;
				}
			}
		}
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
