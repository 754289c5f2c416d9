// Stand-in for Minecraft 1.16.5: FluidTags (the fluids tags; entries from data/<ns>/tags/fluids/*.json on the class path).
package net.minecraft.tags;

import net.minecraft.fluid.Fluid;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class FluidTags {
	public static final ITag.INamedTag<Fluid> field_206959_a = func_206956_a("minecraft:water");
	public static final ITag.INamedTag<Fluid> field_206960_b = func_206956_a("minecraft:lava");

	/** makeWrapperTag */
	public static ITag.INamedTag<Fluid> func_206956_a(String name) {
		return func_206956_a(new ResourceLocation(name));
	}

	public static ITag.INamedTag<Fluid> func_206956_a(ResourceLocation name) {
		return NamedTag.of("fluids", name, rl -> ForgeRegistries.FLUIDS.containsKey(rl) ? ForgeRegistries.FLUIDS.getValue(rl) : null);
	}
}
