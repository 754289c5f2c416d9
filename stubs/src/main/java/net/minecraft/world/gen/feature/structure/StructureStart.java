// Stand-in for Minecraft 1.16.5: StructureStart (a generated structure's start; the stand-in only has the invalid one).
package net.minecraft.world.gen.feature.structure;

import net.minecraft.world.gen.feature.IFeatureConfig;

public class StructureStart<C extends IFeatureConfig> {
	public static final StructureStart<?> field_214630_a = new StructureStart<IFeatureConfig>(null);

	private final Structure<C> structure;

	public StructureStart(Structure<C> structure) {
		this.structure = structure;
	}

	public boolean func_75069_d() {
		return false;
	}

	public boolean isValid() {
		return func_75069_d();
	}

	public Structure<C> func_214627_k() {
		return this.structure;
	}
}
