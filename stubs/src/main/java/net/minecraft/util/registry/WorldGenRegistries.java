// Stand-in for Minecraft 1.16.5: WorldGenRegistries (the built-in world generation registries).
package net.minecraft.util.registry;

import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;

/**
 * Both registries start empty here, while Minecraft fills its world generation registries with the
 * built-in entries when the class loads.
 */
public class WorldGenRegistries {
	/** CONFIGURED_SURFACE_BUILDER */
	public static final Registry<ConfiguredSurfaceBuilder<?>> field_243651_c = new SimpleRegistry<ConfiguredSurfaceBuilder<?>>(
			RegistryKey.func_240904_a_(new ResourceLocation("worldgen/configured_surface_builder")));
	/** CONFIGURED_FEATURE */
	public static final Registry<ConfiguredFeature<?, ?>> field_243653_e = new SimpleRegistry<ConfiguredFeature<?, ?>>(
			RegistryKey.func_240904_a_(new ResourceLocation("worldgen/configured_feature")));

	/** register(registry, name, value) */
	public static <T> T func_243663_a(Registry<? super T> registry, String name, T value) {
		return func_243664_a(registry, new ResourceLocation(name), value);
	}

	/** register(registry, location, value) */
	@SuppressWarnings("unchecked")
	public static <V, T extends V> T func_243664_a(Registry<V> registry, ResourceLocation name, T value) {
		return ((MutableRegistry<V>) registry).func_218381_a(RegistryKey.func_240903_a_(registry.func_243578_f(), name), value);
	}
}
