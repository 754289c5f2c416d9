// Stand-in for Minecraft Forge 1.16.5: ExistingFileHelper, tells data providers whether a resource file exists (in given pack folders, on the class path, or generated in this run).
package net.minecraftforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourcePackType;
import net.minecraft.util.ResourceLocation;

public class ExistingFileHelper {
	private final List<Path> packs;
	private final boolean enabled;
	private final Set<String> generated = new HashSet<>();

	/** packs: folders laid out like a resource pack (assets/..., data/...); disabled, every file "exists". */
	public ExistingFileHelper(Collection<Path> existingPacks, boolean enabled) {
		this.packs = new ArrayList<>(existingPacks);
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	private static String path(ResourceLocation loc, ResourcePackType type, String pathSuffix, String pathPrefix) {
		return type.func_198956_a() + "/" + loc.func_110624_b() + "/" + pathPrefix + "/" + loc.func_110623_a() + pathSuffix;
	}

	/** Whether assets|data/namespace/pathPrefix/path+pathSuffix exists. */
	public boolean exists(ResourceLocation loc, ResourcePackType type, String pathSuffix, String pathPrefix) {
		if (!enabled) {
			return true;
		}
		String p = path(loc, type, pathSuffix, pathPrefix);
		if (generated.contains(p)) {
			return true;
		}
		for (Path pack : packs) {
			if (Files.exists(pack.resolve(p))) {
				return true;
			}
		}
		return ExistingFileHelper.class.getResource("/" + p) != null || Thread.currentThread().getContextClassLoader() != null && Thread.currentThread().getContextClassLoader().getResource(p) != null;
	}

	/** Records that this run generates the file, so later exists checks find it. */
	public void trackGenerated(ResourceLocation loc, ResourcePackType type, String pathSuffix, String pathPrefix) {
		generated.add(path(loc, type, pathSuffix, pathPrefix));
	}
}
