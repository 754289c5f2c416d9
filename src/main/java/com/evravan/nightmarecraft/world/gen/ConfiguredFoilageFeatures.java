/*
 * Builds one cluster feature whose block choices are weighted over the ShroomBlock entries of
 * ModBlocks.ALL_BLOCKS, and registers it as nightmarecraft:shroom_gen. Static fields initialize in
 * textual order, so MUSHROOM_GENERATION_WEIGHTS is still empty when MUSHROOM_GEN_CONFIG and
 * MUSHROOM_GEN are built on it. The static block then fills it through setupMushroomGens.
 * registerConfiguredFeatures puts MUSHROOM_GEN into WorldGenRegistries, and on first use that call
 * also triggers the initialization.
 */
package com.evravan.nightmarecraft.world.gen;

import com.evravan.nightmarecraft.blocks.ShroomBlock;
import com.evravan.nightmarecraft.init.ModBlocks;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.gen.blockplacer.SimpleBlockPlacer;
import net.minecraft.world.gen.blockstateprovider.WeightedBlockStateProvider;
import net.minecraft.world.gen.feature.BlockClusterFeatureConfig;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.Features;

public class ConfiguredFoilageFeatures {

    public static final WeightedBlockStateProvider MUSHROOM_GENERATION_WEIGHTS = new WeightedBlockStateProvider();

    public static final BlockClusterFeatureConfig MUSHROOM_GEN_CONFIG = new BlockClusterFeatureConfig
            .Builder(MUSHROOM_GENERATION_WEIGHTS, new SimpleBlockPlacer())
            .func_227315_a_(4)
            .func_227322_d_()
    ;

    public static final ConfiguredFeature<?, ?> MUSHROOM_GEN = Feature.field_227248_z_
        .func_225566_b_(MUSHROOM_GEN_CONFIG)
        .func_227228_a_(Features.Placements.field_244000_k)
        .func_242733_d(1)
        .func_242729_a(4)
    ;

    public static void setupMushroomGens() {
        // This runs once during class initialization, so only blocks already in ALL_BLOCKS at that
        // moment get weights. The raw List cast lets the elements be read as Block.
        for (Block block : (List<Block>) (List) ModBlocks.ALL_BLOCKS.get()) {
            if(block instanceof ShroomBlock) {
                BlockState state = block.func_176223_P();
                // getWeightForShroom returns 1 for every item, so all shrooms carry equal weight.
                int weight = getWeightForShroom(block.func_199767_j());
                MUSHROOM_GENERATION_WEIGHTS.func_227407_a_(state, weight);
            }
        }
    }

    static {
        setupMushroomGens();
    }

    private static int getWeightForShroom(Item item) {
        return 1;
    }

    public static void registerConfiguredFeatures() {
        Registry<ConfiguredFeature<?, ?>> registry = WorldGenRegistries.field_243653_e;
        Registry.func_218322_a(registry, new ResourceLocation("nightmarecraft", "shroom_gen"), MUSHROOM_GEN);
    }
}
