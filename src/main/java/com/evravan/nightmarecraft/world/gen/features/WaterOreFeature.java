package com.evravan.nightmarecraft.world.gen.features;

import com.mojang.serialization.Codec;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeatureConfig;

/**
 * Places a small vein of the configured state (water) like an ore: a random walk of
 * config size steps from pos, replacing each block the config's target accepts.
 */
public class WaterOreFeature extends Feature<OreFeatureConfig> {

	public WaterOreFeature(Codec<OreFeatureConfig> codec) {
		super(codec);
	}

	@Override
	public boolean func_241855_a(ISeedReader world, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
		boolean placed = false;
		BlockPos current = pos;
		for (int i = 0; i < Math.max(1, config.field_202443_c); i++) {
			BlockState state = world.func_180495_p(current);
			if (config.field_202442_b.func_215181_a(state, rand)) {
				world.func_180501_a(current, config.field_202444_d, 2);
				placed = true;
			}
			// Next step: one block along a random axis, either way.
			switch (rand.nextInt(6)) {
				case 0: current = current.func_177984_a(); break;
				case 1: current = current.func_177977_b(); break;
				case 2: current = current.func_177978_c(); break;
				case 3: current = current.func_177968_d(); break;
				case 4: current = current.func_177974_f(); break;
				default: current = current.func_177976_e(); break;
			}
		}
		return placed;
	}
}
