// Stand-in for Minecraft 1.16.5: ConfiguredFeature (a feature with its configuration; placements wrap it in decorated features).
package net.minecraft.world.gen.feature;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraft.world.gen.placement.ChanceConfig;
import net.minecraft.world.gen.placement.ConfiguredPlacement;
import net.minecraft.world.gen.placement.NoPlacementConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.gen.placement.TopSolidRangeConfig;

public class ConfiguredFeature<FC extends IFeatureConfig, F extends Feature<FC>> {
	public final F field_222737_a;
	public final FC field_222738_b;

	public ConfiguredFeature(F feature, FC config) {
		this.field_222737_a = feature;
		this.field_222738_b = config;
	}

	public F func_242766_b() {
		return this.field_222737_a;
	}

	public IFeatureConfig func_242767_c() {
		return this.field_222738_b;
	}

	public ConfiguredFeature<?, ?> func_227228_a_(ConfiguredPlacement<?> placement) {
		final ConfiguredFeature<?, ?> self = this;
		return Feature.field_214483_aA.func_225566_b_(new DecoratedFeatureConfig(new Supplier<ConfiguredFeature<?, ?>>() {
			@Override
			public ConfiguredFeature<?, ?> get() {
				return self;
			}
		}, placement));
	}

	public ConfiguredFeature<?, ?> withPlacement(ConfiguredPlacement<?> placement) {
		return func_227228_a_(placement);
	}

	public ConfiguredFeature<?, ?> func_242728_a() {
		return this.func_227228_a_(Placement.field_242906_k.func_227446_a_(NoPlacementConfig.field_236556_b_));
	}

	public ConfiguredFeature<?, ?> func_242731_b(int count) {
		return this.func_227228_a_(Placement.field_242900_d.func_227446_a_(new FeatureSpreadConfig(count)));
	}

	public ConfiguredFeature<?, ?> func_242730_a(FeatureSpread spread) {
		return this.func_227228_a_(Placement.field_242900_d.func_227446_a_(new FeatureSpreadConfig(spread)));
	}

	public ConfiguredFeature<?, ?> func_242733_d(int maximum) {
		return this.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(0, 0, maximum)));
	}

	public ConfiguredFeature<?, ?> func_242729_a(int chance) {
		return this.func_227228_a_(Placement.field_242898_b.func_227446_a_(new ChanceConfig(chance)));
	}

	public boolean func_242765_a(ISeedReader reader, ChunkGenerator generator, Random rand, BlockPos pos) {
		return this.field_222737_a.func_241855_a(reader, generator, rand, pos, this.field_222738_b);
	}
}
