// Stand-in for Minecraft 1.16.5: Feature (a kind of world-generation feature; ORE and the decorated wrapper really place blocks).
package net.minecraft.world.gen.feature;

import java.util.Random;

import com.mojang.serialization.Codec;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.ISeedReader;
import net.minecraft.world.gen.ChunkGenerator;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Feature<FC extends IFeatureConfig> extends ForgeRegistryEntry<Feature<?>> {
	/**
	 * Here a vein is a random walk of size steps, each replacing one matching block; Minecraft
	 * fills blobs along a sloped line, so vein shape and block count differ.
	 */
	public static final Feature<OreFeatureConfig> field_202290_aj = new Feature<OreFeatureConfig>(OreFeatureConfig.field_236566_a_) {
		@Override
		public boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random rand, BlockPos pos, OreFeatureConfig config) {
			boolean placed = false;
			BlockPos current = pos;
			for (int i = 0; i < Math.max(1, config.field_202443_c); ++i) {
				BlockState state = reader.func_180495_p(current);
				if (config.field_202442_b.func_215181_a(state, rand)) {
					reader.func_180501_a(current, config.field_202444_d, 2);
					placed = true;
				}
				current = current.func_177982_a(rand.nextInt(3) - 1, rand.nextInt(3) - 1, rand.nextInt(3) - 1);
			}
			return placed;
		}
	};
	/**
	 * This stub places at every air spot hit, with flags 2, ignoring the placer, projection,
	 * water, replace flag and whether the state can stand there, which Minecraft's random patch
	 * honours.
	 */
	public static final Feature<BlockClusterFeatureConfig> field_227248_z_ = new Feature<BlockClusterFeatureConfig>(null) {
		@Override
		public boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random rand, BlockPos pos, BlockClusterFeatureConfig config) {
			boolean placed = false;
			for (int i = 0; i < config.field_227289_e_; ++i) {
				BlockPos p = pos.func_177982_a(rand.nextInt(config.field_227290_f_ + 1) - rand.nextInt(config.field_227290_f_ + 1), rand.nextInt(config.field_227291_g_ + 1) - rand.nextInt(config.field_227291_g_ + 1), rand.nextInt(config.field_227292_h_ + 1) - rand.nextInt(config.field_227292_h_ + 1));
				BlockState state = config.field_227289_a_.func_225574_a_(rand, p);
				if (reader.func_175623_d(p)) {
					reader.func_180501_a(p, state, 2);
					placed = true;
				}
			}
			return placed;
		}
	};
	public static final Feature<DecoratedFeatureConfig> field_214483_aA = new Feature<DecoratedFeatureConfig>(null) {
		@Override
		public boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random rand, BlockPos pos, DecoratedFeatureConfig config) {
			boolean placed = false;
			for (BlockPos p : config.field_214690_b.positions(rand, pos)) placed |= config.field_214689_a.get().func_242765_a(reader, generator, rand, p);
			return placed;
		}
	};
	public static final Feature<OreFeatureConfig> ORE = field_202290_aj;

	private final Codec<ConfiguredFeature<FC, Feature<FC>>> codec;
	private final Codec<FC> configCodec;

	public Feature(Codec<FC> codec) {
		this.configCodec = codec;
		this.codec = codec == null ? null : codec.fieldOf("config").xmap(c -> new ConfiguredFeature<FC, Feature<FC>>(this, c), cf -> cf.field_222738_b).codec();
	}

	public Codec<ConfiguredFeature<FC, Feature<FC>>> func_236272_a_() {
		return this.codec;
	}

	public Codec<FC> configCodec() {
		return this.configCodec;
	}

	public ConfiguredFeature<FC, ?> func_225566_b_(FC config) {
		return new ConfiguredFeature<FC, Feature<FC>>(this, config);
	}

	public ConfiguredFeature<FC, ?> withConfiguration(FC config) {
		return func_225566_b_(config);
	}

	protected void func_230367_a_(net.minecraft.world.IWorld world, BlockPos pos, BlockState state) {
		world.func_180501_a(pos, state, 3);
	}

	public abstract boolean func_241855_a(ISeedReader reader, ChunkGenerator generator, Random rand, BlockPos pos, FC config);
}
