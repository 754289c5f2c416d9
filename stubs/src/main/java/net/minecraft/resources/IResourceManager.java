// Stand-in for Minecraft 1.16.5: IResourceManager (reads the files of the loaded packs).
package net.minecraft.resources;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.util.ResourceLocation;

public interface IResourceManager {
	/** getResourceNamespaces */
	Set<String> func_199001_a();

	/** getResource */
	IResource func_199002_a(ResourceLocation location) throws IOException;

	/** hasResource */
	boolean func_219533_b(ResourceLocation location);

	/** getAllResources */
	List<IResource> func_199004_b(ResourceLocation location) throws IOException;

	/** getAllResourceLocations: files under a folder whose names pass the filter */
	Collection<ResourceLocation> func_199003_a(String path, Predicate<String> filter);
}
