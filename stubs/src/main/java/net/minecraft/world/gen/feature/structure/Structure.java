// Stand-in for Minecraft 1.16.5: Structure (a kind of generated structure; no structure is ever generated in the stand-in).
package net.minecraft.world.gen.feature.structure;

import net.minecraft.world.gen.feature.IFeatureConfig;
import net.minecraft.world.gen.feature.NoFeatureConfig;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Structure<C extends IFeatureConfig> extends ForgeRegistryEntry<Structure<?>> {
	public static final Structure<NoFeatureConfig> field_236374_j_ = new Structure<NoFeatureConfig>("swamp_hut");

	private final String name;

	public Structure(String name) {
		this.name = name;
	}

	public String func_143025_a() {
		return this.name;
	}

	public String getStructureName() {
		return func_143025_a();
	}
}
