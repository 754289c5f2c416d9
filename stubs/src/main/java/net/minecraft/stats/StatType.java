// Stand-in for Minecraft 1.16.5: StatType (a family of statistics, one per value of a registry).
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class StatType<T> {
	private final ResourceLocation name;
	private final Map<T, Stat<T>> map = new IdentityHashMap<T, Stat<T>>();

	public StatType(ResourceLocation name) {
		this.name = name;
	}

	/** get */
	public Stat<T> func_199076_b(T value) {
		Stat<T> s = this.map.get(value);
		if (s == null) {
			s = new Stat<T>(this, value);
			this.map.put(value, s);
		}
		return s;
	}

	/** getName */
	public ResourceLocation getName() {
		return this.name;
	}

	@Override
	public String toString() {
		return "StatType[" + this.name + "]";
	}
}
