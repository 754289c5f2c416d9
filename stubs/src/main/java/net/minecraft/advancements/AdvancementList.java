// Stand-in for Minecraft 1.16.5: AdvancementList (advancements by id, as the client holds them).
package net.minecraft.advancements;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class AdvancementList {
	private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

	/** adds the advancements (parents first) */
	public void add(Collection<Advancement> list) {
		for (Advancement advancement : list) {
			this.advancements.put(advancement.func_192067_g(), advancement);
		}
	}

	/** clear */
	public void func_192087_a() {
		this.advancements.clear();
	}

	/** getAll */
	public Collection<Advancement> func_195944_b() {
		return this.advancements.values();
	}

	/** getAdvancement */
	@Nullable
	public Advancement func_192084_a(ResourceLocation id) {
		return this.advancements.get(id);
	}
}
