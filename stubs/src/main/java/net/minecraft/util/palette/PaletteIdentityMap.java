// Stand-in for Minecraft 1.16.5: PaletteIdentityMap (the global palette: ids from an ObjectIntIdentityMap).
package net.minecraft.util.palette;

import java.util.function.Predicate;

import net.minecraft.util.ObjectIntIdentityMap;

public class PaletteIdentityMap<T> implements IPalette<T> {
	private final ObjectIntIdentityMap<T> registry;
	private final T defaultState;

	public PaletteIdentityMap(ObjectIntIdentityMap<T> registry, T defaultState) {
		this.registry = registry;
		this.defaultState = defaultState;
	}

	@Override
	public int func_186041_a(T value) {
		int i = this.registry.func_148757_b(value);
		return i == -1 ? 0 : i;
	}

	@Override
	public boolean func_222626_b_(Predicate<T> filter) {
		return true;
	}

	@Override
	public T func_186039_a(int id) {
		T t = this.registry.func_148745_a(id);
		return t == null ? this.defaultState : t;
	}

	@Override
	public int func_186040_a() {
		return this.registry.func_186804_a();
	}
}
