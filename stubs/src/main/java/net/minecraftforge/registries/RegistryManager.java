// Stand-in for Minecraft Forge 1.16.5: RegistryManager, every registry made so far, by name and by entry type.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public final class RegistryManager {
	private static final List<ForgeRegistry<?>> REGISTRIES = new ArrayList<>();

	private RegistryManager() {
	}

	static synchronized <V> ForgeRegistry<V> create(ResourceLocation name, Class<V> type, ResourceLocation defaultKey) {
		for (ForgeRegistry<?> r : REGISTRIES) {
			if (r.getRegistryName().equals(name)) {
				throw new IllegalStateException("Registry " + name + " exists already");
			}
		}
		ForgeRegistry<V> r = new ForgeRegistry<>(name, type, defaultKey);
		REGISTRIES.add(r);
		return r;
	}

	/** The registry whose entries are of this type (Block.class gives ForgeRegistries.BLOCKS), or null. */
	@SuppressWarnings("unchecked")
	public static synchronized <V> IForgeRegistry<V> byType(Class<? super V> type) {
		for (ForgeRegistry<?> r : REGISTRIES) {
			if (r.getRegistrySuperType() == type) {
				return (IForgeRegistry<V>) r;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public static synchronized <V> IForgeRegistry<V> byName(ResourceLocation name) {
		for (ForgeRegistry<?> r : REGISTRIES) {
			if (r.getRegistryName().equals(name)) {
				return (IForgeRegistry<V>) r;
			}
		}
		return null;
	}

	/**
	 * Every registry in the order the host fires their RegistryEvent.Register: blocks, items, then the
	 * others by registry name.
	 */
	public static synchronized List<IForgeRegistry<?>> inEventOrder() {
		ForgeRegistries.init();
		List<IForgeRegistry<?>> out = new ArrayList<>(REGISTRIES);
		out.sort((a, b) -> {
			int ra = rank(a), rb = rank(b);
			return ra != rb ? Integer.compare(ra, rb) : a.getRegistryName().toString().compareTo(b.getRegistryName().toString());
		});
		return out;
	}

	private static int rank(IForgeRegistry<?> r) {
		if (r == ForgeRegistries.BLOCKS) {
			return 0;
		}
		return r == ForgeRegistries.ITEMS ? 1 : 2;
	}
}
