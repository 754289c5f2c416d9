/*
 * At class initialization, builds the mod's LayeredSurfaceBuilder, configures it with a
 * SurfaceBuilderConfig of three block states, and registers that configured builder into
 * WorldGenRegistries under nightmarecraft:layered_surface_builder. Fields initialize top to
 * bottom, so the states and the config exist before configuring and registration run. If nothing
 * has loaded this class earlier, BiomeInit's read of surfaceBuilder triggers the initialization.
 */
package com.evravan.nightmarecraft.world.gen;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.gen.surfacebuilders.ConfiguredSurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.ISurfaceBuilderConfig;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilder;
import net.minecraft.world.gen.surfacebuilders.SurfaceBuilderConfig;

public class ModWorldgenData {

    public static final BlockState STONE = Blocks.field_150348_b.func_176223_P();
    private static final BlockState DIRT = Blocks.field_150346_d.func_176223_P();
    private static final BlockState GRASS_BLOCK = Blocks.field_196658_i.func_176223_P();

    public static final SurfaceBuilderConfig surfaceBuilderConfig = new SurfaceBuilderConfig(GRASS_BLOCK, DIRT, STONE);
    public static final SurfaceBuilder<SurfaceBuilderConfig> surfaceBuilder = new LayeredSurfaceBuilder(SurfaceBuilderConfig.field_237203_a_);
    public static final ConfiguredSurfaceBuilder<SurfaceBuilderConfig> CONFIG_CONFIGURED_SURFACE_BUILDER =
            register("nightmarecraft:layered_surface_builder", surfaceBuilder.func_242929_a(surfaceBuilderConfig));

    private static <SC extends ISurfaceBuilderConfig> ConfiguredSurfaceBuilder<SC> register(String name, ConfiguredSurfaceBuilder<SC> builder) {
        return WorldGenRegistries.func_243663_a(WorldGenRegistries.field_243651_c, name, builder);
    }
}
