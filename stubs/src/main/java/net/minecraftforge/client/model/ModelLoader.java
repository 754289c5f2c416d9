// Stand-in for Minecraft Forge 1.16.5: ModelLoader, Forge's model loader: the extra models named for loading are kept.
package net.minecraftforge.client.model;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class ModelLoader {
	private static final Set<ResourceLocation> specialModels = new LinkedHashSet<>();

	public static void addSpecialModel(ResourceLocation rl) {
		specialModels.add(rl);
	}

	public static Set<ResourceLocation> getSpecialModels() {
		return Collections.unmodifiableSet(specialModels);
	}
}
