// Stand-in for Minecraft Forge 1.16.5: ForgeRegistryEntry, the base that keeps a registry entry's name.
package net.minecraftforge.registries;

import net.jodah.typetools.TypeResolver;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
	private ResourceLocation registryName = null;

	@SuppressWarnings("unchecked")
	public final V setRegistryName(String name) {
		if (getRegistryName() != null) {
			throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + getRegistryName());
		}
		int colon = name.indexOf(':');
		this.registryName = colon >= 0 ? new ResourceLocation(name) : new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), name);
		return (V) this;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final V setRegistryName(ResourceLocation name) {
		return setRegistryName(name.toString());
	}

	public final V setRegistryName(String modID, String name) {
		return setRegistryName(modID + ":" + name);
	}

	@Override
	public final ResourceLocation getRegistryName() {
		return registryName;
	}

	/** The class named as V where this class's hierarchy extends ForgeRegistryEntry (Block for every block). */
	@SuppressWarnings("unchecked")
	@Override
	public final Class<V> getRegistryType() {
		return (Class<V>) TypeResolver.resolveRawArgument(ForgeRegistryEntry.class, getClass());
	}
}
