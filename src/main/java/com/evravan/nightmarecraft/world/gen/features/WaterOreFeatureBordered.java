/*
 * Ore feature that declines to place a vein at any origin where a neighbouring block passes
 * func_196958_f. Otherwise the placement and its result come unchanged from WaterOreFeature.
 */
package com.evravan.nightmarecraft.world.gen.features;

import com.mojang.serialization.Codec;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.OreFeatureConfig;

public class WaterOreFeatureBordered extends WaterOreFeature {
    public WaterOreFeatureBordered(Codec<OreFeatureConfig> codec) {
        super(codec);
    }

    @Override
    public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos,
            OreFeatureConfig config) {
        // The neighbour test runs first and short-circuits, so a bordered origin returns false
        // without calling the parent.
        return !isNextToAir(pos, world) && super.func_241855_a(world, generator, rand, pos, config);
    }

    private static final Direction[] values = Direction.values();

    public boolean isNextToAir(BlockPos pos, ISeedReader world) {
        return Arrays.stream(values)
                .anyMatch(direction -> world.func_180495_p(pos.func_177972_a(direction)).func_196958_f());
    }

}
