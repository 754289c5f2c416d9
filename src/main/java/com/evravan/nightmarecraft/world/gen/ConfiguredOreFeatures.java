/*
 * Builds the mod's ore and underground-blob world generation features as public static fields,
 * grouped into nested classes by host rock, and then registers them by reflection. Each feature
 * pairs a block predicate, a block state to place and a vein size, and then adds a height range, a
 * horizontal spread and a per-chunk repeat count. Every nested group shares the block states and
 * layer height constants in the outer class. registerConfiguredFeatures walks each public nested
 * class and passes it to registerOresFromClass, which stores every public field in the world-gen
 * configured-feature registry under the nightmarecraft namespace.
 */
package com.evravan.nightmarecraft.world.gen;

import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModFeatures;

import java.lang.reflect.Field;
import java.util.Locale;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.WorldGenRegistries;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.gen.feature.Feature;
import net.minecraft.world.gen.feature.OreFeatureConfig;
import net.minecraft.world.gen.placement.Placement;
import net.minecraft.world.gen.placement.TopSolidRangeConfig;

/**
 * Reading any field here or in a nested class initializes these statics, including the ModBlocks
 * get() calls, so those mod blocks must already be available when this class first loads.
 */
public class ConfiguredOreFeatures {
	/**
	 * Default states, resolved once at class load and shared by the feature definitions below as
	 * the blocks each feature places.
	 */
	protected static final BlockState CLAY = Blocks.field_150435_aG.func_176223_P();
	protected static final BlockState COARSE_DIRT = Blocks.field_196660_k.func_176223_P();
	protected static final BlockState GRAVEL = Blocks.field_150351_n.func_176223_P();
	protected static final BlockState SAND = Blocks.field_150354_m.func_176223_P();
	protected static final BlockState WATER = Blocks.field_150355_j.func_176223_P();
	protected static final BlockState LAVA = Blocks.field_150353_l.func_176223_P();
	protected static final BlockState STONE = Blocks.field_150348_b.func_176223_P();
	protected static final BlockState ANDESITE = Blocks.field_196656_g.func_176223_P();
	protected static final BlockState DIORITE = Blocks.field_196654_e.func_176223_P();
	protected static final BlockState GRANITE = Blocks.field_196650_c.func_176223_P();
	protected static final BlockState VANILLA_IRON_ORE = Blocks.field_150366_p.func_176223_P();
	protected static final BlockState VANILLA_COAL_ORE = Blocks.field_150365_q.func_176223_P();
	/**
	 * Unlike its vanilla neighbours, this state comes from ModBlocks, so its get() runs during
	 * class initialization.
	 */
	protected static final BlockState VANILLA_CITRINE_ORE = ModBlocks.CITRINE_ORE.get().func_176223_P();
	protected static final BlockState VANILLA_GOLD_ORE = Blocks.field_150352_o.func_176223_P();
	protected static final BlockState VANILLA_REDSTONE_ORE = Blocks.field_150450_ax.func_176223_P();
	protected static final BlockState VANILLA_AMETHYST_ORE = ModBlocks.AMETHYST_ORE.get().func_176223_P();
	protected static final BlockState VANILLA_SAPPHIRE_ORE = ModBlocks.SAPPHIRE_ORE.get().func_176223_P();
	protected static final BlockState VANILLA_AQUAMARINE_ORE = ModBlocks.AQUAMARINE_ORE.get().func_176223_P();
	protected static final BlockState VANILLA_DIAMOND_ORE = Blocks.field_150482_ag.func_176223_P();
	protected static final BlockState VANILLA_EMERALD_ORE = Blocks.field_150412_bA.func_176223_P();
	/**
	 * Host-rock variants from ModBlocks, used only by the Granite and Obsidian groups.
	 */
	protected static final BlockState GRANITE_EMERALD_ORE = ModBlocks.EMERALD_GRANITE_ORE.get().func_176223_P();
	protected static final BlockState GRANITE_AQUAMARINE_ORE = ModBlocks.AQUAMARINE_GRANITE_ORE.get().func_176223_P();
	protected static final BlockState OBSIDIAN_GOLD_ORE = ModBlocks.GOLD_OBSIDIAN_ORE.get().func_176223_P();
	protected static final BlockState OBSIDIAN_AMETHYST_ORE = ModBlocks.AMETHYST_OBSIDIAN_ORE.get().func_176223_P();
	protected static final BlockState OBSIDIAN_SAPPHIRE_ORE = ModBlocks.SAPPHIRE_OBSIDIAN_ORE.get().func_176223_P();
	protected static final BlockState OBSIDIAN_AQUAMARINE_ORE = ModBlocks.AQUAMARINE_OBSIDIAN_ORE.get().func_176223_P();
	protected static final BlockState OBSIDIAN_DIAMOND_ORE = ModBlocks.DIAMOND_OBSIDIAN_ORE.get().func_176223_P();
	protected static final BlockState OBSIDIAN_EMERALD_ORE = ModBlocks.EMERALD_OBSIDIAN_ORE.get().func_176223_P();
	/**
	 * Obsidian.ANCIENT_DEBRIS must reach this field through the outer class name, because the
	 * nested field being declared with the same name would otherwise refer to itself.
	 */
	protected static final BlockState ANCIENT_DEBRIS = Blocks.field_235398_nh_.func_176223_P();
	protected static final BlockState RUBY_ORE = ModBlocks.RUBY_OBSIDIAN_ORE.get().func_176223_P();

	/**
	 * Layer heights descend. For each layer, the pure band starts 4 below its transition start,
	 * the transition ends 4 below the pure end, and the next layer's transition starts 3 above
	 * that end, so neighbouring transitions overlap. For example, the stone transition starts at
	 * 54, pure stone runs from 50 to 45 and the transition ends at 41, while the diorite
	 * transition begins at 44. The range placements below are written as offsets from these
	 * values.
	 */
	public static final int PURE_DIRT_END = 55;
	protected static final int DIRT_TRANSITION_END = 51;
	public static final int STONE_TRANSITION_START = 54;
	public static final int PURE_STONE_START = 50;
	public static final int PURE_STONE_END = 45;
	public static final int STONE_TRANSITION_END = 41;
	public static final int DIORITE_TRANSITION_START = 44;
	public static final int PURE_DIORITE_START = 40;
	public static final int PURE_DIORITE_END = 35;
	public static final int DIORITE_TRANSITION_END = 31;
	public static final int GRANITE_TRANSITION_START = 34;
	public static final int PURE_GRANITE_START = 30;
	public static final int PURE_GRANITE_END = 25;
	public static final int GRANITE_TRANSITION_END = 21;
	public static final int END_STONE_TRANSITION_START = 24;
	public static final int PURE_END_STONE_START = 20;
	public static final int PURE_END_STONE_END = 13;
	protected static final int END_STONE_TRANSITION_END = 9;
	public static final int OBSIDIAN_TRANSITION_START = 12;
	/**
	 * Obsidian has no end constant, and the Obsidian features cap their heights with literals
	 * instead of these constants.
	 */
	public static final int PURE_OBSIDIAN_START = 8;


	/**
	 * Loose-ground blobs that may replace anything matched by the dirt, stone, diorite and granite
	 * predicate, all sharing one vein size and one repeat count.
	 */
	public static class StoneDioriteGranite
	{
		/**
		 * Kept protected so that getFields skips it during registration; a public int here would
		 * be cast to ConfiguredFeature and throw.
		 */
		protected static final int cluster_size = 8;
		protected static final int cluster_count = 27;

		/**
		 * Each feature is built by configuring the ore feature with a predicate, a state and a
		 * vein size, adding a range placement, spreading it horizontally and repeating it
		 * cluster_count times per chunk. With the range placement, y is nextInt(maximum -
		 * topOffset) + bottomOffset. Here that is nextInt(65 - 23) + 23, giving 23 to 64, where 65
		 * is STONE_TRANSITION_START + 11.
		 */
		public static final ConfiguredFeature<?, ?> ORE_CLAY_LOWER = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIRT_STONE_DIORITE_GRANITE, CLAY, cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(23, 23, STONE_TRANSITION_START + 11))).func_242728_a().func_242731_b(cluster_count);

		public static final ConfiguredFeature<?, ?> ORE_SAND_LOWER = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIRT_STONE_DIORITE_GRANITE, SAND, cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(23, 23, STONE_TRANSITION_START + 11))).func_242728_a().func_242731_b(cluster_count);

		public static final ConfiguredFeature<?, ?> ORE_GRAVEL_LOWER = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIRT_STONE_DIORITE_GRANITE, GRAVEL, cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(23, 23, STONE_TRANSITION_START + 11))).func_242728_a().func_242731_b(cluster_count);

		public static final ConfiguredFeature<?, ?> ORE_COARSE_DIRT_LOWER = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIRT_STONE_DIORITE_GRANITE, COARSE_DIRT, cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(23, 23, STONE_TRANSITION_START + 11))).func_242728_a().func_242731_b(cluster_count);
	}

	/**
	 * Water veins that use the mod's own feature types instead of the plain ore feature.
	 */
	public static class DirtStoneDioriteGranite
	{

		protected static final int WATER_VEIN_SIZE = 3;
		protected static final int WATER_VEIN_COUNT = 128;

		/**
		 * The maximum is 54 + 9 = 63, so the 128 three-block veins land between y 23 and 62.
		 */
		public static final ConfiguredFeature<?, ?> ORE_WATER = ModFeatures.WATER_ORE.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIRT_STONE_DIORITE_GRANITE, WATER, WATER_VEIN_SIZE))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(23, 23, STONE_TRANSITION_START + 9))).func_242728_a().func_242731_b(WATER_VEIN_COUNT);

		/**
		 * Matches only the DIRT predicate and uses the range (63, 63, 72), giving 63 to 71. It
		 * begins right where ORE_WATER's heights stop at 62, so the two water features never share
		 * a height.
		 */
		public static final ConfiguredFeature<?, ?> ORE_WATER_ABOVE_TABLE = ModFeatures.BORDERED_ORE.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIRT, WATER, WATER_VEIN_SIZE))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(STONE_TRANSITION_START + 9, STONE_TRANSITION_START + 9, STONE_TRANSITION_START + 18))).func_242728_a().func_242731_b(50);
	}

	/**
	 * Loose-ground blobs confined to the DIRT predicate near the top of the layer stack.
	 */
	public static class Dirt
	{
		protected static final int cluster_size = 8;
		protected static final int cluster_count = 24;
		/**
		 * This is the exclusive upper bound. With PURE_DIRT_END as the bottom, nextInt(65 - 55) +
		 * 55 gives heights 55 to 64.
		 */
		protected static final int TOP = 65;

		/**
		 * Runs 24 attempts per chunk, each placing an 8-block cluster.
		 */
		public static final ConfiguredFeature<?, ?> ORE_CLAY = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIRT, CLAY, cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_DIRT_END, PURE_DIRT_END, TOP))).func_242728_a().func_242731_b(cluster_count);

		public static final ConfiguredFeature<?, ?> ORE_SAND = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIRT, SAND, cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_DIRT_END, PURE_DIRT_END, TOP))).func_242728_a().func_242731_b(cluster_count);

		public static final ConfiguredFeature<?, ?> ORE_GRAVEL = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIRT, GRAVEL, cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_DIRT_END, PURE_DIRT_END, TOP))).func_242728_a().func_242731_b(cluster_count);

		public static final ConfiguredFeature<?, ?> ORE_COARSE_DIRT = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIRT, COARSE_DIRT, cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_DIRT_END, PURE_DIRT_END, TOP))).func_242728_a().func_242731_b(cluster_count);
	}

	/**
	 * Ores placed into the library's built-in filler rule rather than a BlockPredicates entry.
	 */
	public static class Stone
	{
		/**
		 * Private, so reflection registration never sees it.
		 */
		private static final int ore_cluster_size = 4;

		/**
		 * The range (43, 43, 56) gives 43 to 55, that is from 7 below PURE_STONE_START up to 2
		 * above STONE_TRANSITION_START.
		 */
		public static final ConfiguredFeature<?, ?> ORE_IRON_STONE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(OreFeatureConfig.FillerBlockType.field_241882_a, VANILLA_IRON_ORE, ore_cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_STONE_START - 7, PURE_STONE_START - 7, STONE_TRANSITION_START + 2)))
				.func_242728_a().func_242731_b(33);

		/**
		 * The top is STONE_TRANSITION_START + 1 = 55, so heights run from 43 to 54.
		 */
		public static final ConfiguredFeature<?, ?> ORE_COAL_STONE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(OreFeatureConfig.FillerBlockType.field_241882_a, VANILLA_COAL_ORE, ore_cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_STONE_START - 7, PURE_STONE_START - 7, STONE_TRANSITION_START + 1))).func_242728_a().func_242731_b(33);

		/**
		 * Shares coal's 43 to 54 range, but makes only 12 attempts per chunk instead of 33.
		 */
		public static final ConfiguredFeature<?, ?> ORE_CITRINE_STONE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(OreFeatureConfig.FillerBlockType.field_241882_a, VANILLA_CITRINE_ORE, ore_cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_STONE_START - 7, PURE_STONE_START - 7, STONE_TRANSITION_START + 1))).func_242728_a().func_242731_b(12);
	}

	/**
	 * Ores that replace only blocks matched by the DIORITE predicate.
	 */
	public static class Diorite
	{
		/**
		 * The range (31, 31, 45) gives 31 to 44, covering the whole diorite transition from its
		 * start at 44 down to its end at 31.
		 */
		public static final ConfiguredFeature<?, ?> ORE_AMETHYST_DIORITE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIORITE, VANILLA_AMETHYST_ORE, 4))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_DIORITE_END - 4, PURE_DIORITE_END - 4, DIORITE_TRANSITION_START + 1))).func_242728_a().func_242731_b(15);

		/**
		 * Starts 2 higher, giving 33 to 44, with 34 attempts per chunk.
		 */
		public static final ConfiguredFeature<?, ?> ORE_GOLD_DIORITE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIORITE, VANILLA_GOLD_ORE, 4))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_DIORITE_END - 2, PURE_DIORITE_END - 2, DIORITE_TRANSITION_START + 1))).func_242728_a().func_242731_b(34);

		public static final ConfiguredFeature<?, ?> ORE_REDSTONE_DIORITE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIORITE, VANILLA_REDSTONE_ORE, 4))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_DIORITE_END - 4, PURE_DIORITE_END - 4, DIORITE_TRANSITION_START + 1))).func_242728_a().func_242731_b(19);
	}

	/**
	 * Ores that replace only blocks matched by the GRANITE predicate.
	 */
	public static class Granite
	{
		/**
		 * The range (23, 23, 35) gives 23 to 34, which reaches 2 below PURE_GRANITE_END and 1
		 * above GRANITE_TRANSITION_START.
		 */
		public static final ConfiguredFeature<?, ?> ORE_COAL_GRANITE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.GRANITE, VANILLA_COAL_ORE, 4))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_GRANITE_END - 2, PURE_GRANITE_END - 2, GRANITE_TRANSITION_START + 1))).func_242728_a().func_242731_b(18);

		/**
		 * The range (24, 24, 35) gives 24 to 34, with 46 attempts of 4-block veins.
		 */
		public static final ConfiguredFeature<?, ?> ORE_EMERALD_GRANITE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.GRANITE, GRANITE_EMERALD_ORE, 4))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_GRANITE_END - 1, PURE_GRANITE_END - 1, GRANITE_TRANSITION_START + 1))).func_242728_a().func_242731_b(46);

		public static final ConfiguredFeature<?, ?> ORE_AQUAMARINE_GRANITE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.GRANITE, GRANITE_AQUAMARINE_ORE, 4))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_GRANITE_END - 1, PURE_GRANITE_END - 1, GRANITE_TRANSITION_START + 1))).func_242728_a().func_242731_b(21);
	}

	/**
	 * Features confined to the END_STONE predicate.
	 */
	public static class Endstone
	{
		/**
		 * The range (9, 9, 25) gives 9 to 24, with 23 attempts of 8-block veins.
		 */
		public static final ConfiguredFeature<?, ?> ORE_DIAMOND_END_STONE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.END_STONE, VANILLA_DIAMOND_ORE, 8))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_END_STONE_END - 4, PURE_END_STONE_END - 4, PURE_END_STONE_START + 5))).func_242728_a().func_242731_b(23);

		protected static final int LAVA_VEIN_SIZE = 6;
		/**
		 * The bottom is END_STONE_TRANSITION_END - 1 = 8 and the top is END_STONE_TRANSITION_START
		 * - 7 = 17, giving heights 8 to 16 for 6-block lava pockets.
		 */
		public static final ConfiguredFeature<?, ?> ORE_LAVA = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.END_STONE, LAVA, LAVA_VEIN_SIZE))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(END_STONE_TRANSITION_END - 1, END_STONE_TRANSITION_END - 1, END_STONE_TRANSITION_START - 7)))
				.func_242728_a().func_242731_b(14);
	}

	/**
	 * Each feature here caps its height with a single number (13, or 14 for ancient debris)
	 * instead of a TopSolidRangeConfig, so changing PURE_OBSIDIAN_START does not move them.
	 */
	public static class Obsidian
	{
		public static final ConfiguredFeature<?, ?> ORE_GOLD_OBSIDIAN = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.OBSIDIAN, OBSIDIAN_GOLD_ORE, 9))
				.func_242733_d(13).func_242728_a().func_242731_b(6);

		public static final ConfiguredFeature<?, ?> ORE_AMETHYST_OBSIDIAN = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.OBSIDIAN, OBSIDIAN_AMETHYST_ORE, 5))
				.func_242733_d(13).func_242728_a().func_242731_b(3);

		public static final ConfiguredFeature<?, ?> ORE_EMERALD_OBSIDIAN = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.OBSIDIAN, OBSIDIAN_EMERALD_ORE, 9))
				.func_242733_d(13).func_242728_a().func_242731_b(5);

		public static final ConfiguredFeature<?, ?> ORE_AQUAMARINE_OBSIDIAN = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.OBSIDIAN, OBSIDIAN_AQUAMARINE_ORE, 8))
				.func_242733_d(13).func_242728_a().func_242731_b(2);

		public static final ConfiguredFeature<?, ?> ORE_DIAMOND_OBSIDIAN = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.OBSIDIAN, OBSIDIAN_DIAMOND_ORE, 9))
				.func_242733_d(13).func_242728_a().func_242731_b(6);

		public static final ConfiguredFeature<?, ?> ORE_SAPPHIRE_OBSIDIAN = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.OBSIDIAN, OBSIDIAN_SAPPHIRE_ORE, 9))
				.func_242733_d(13).func_242728_a().func_242731_b(2);

		/**
		 * This registers as ancient_debris, a key no other group may reuse. It makes 31 attempts,
		 * far more than the 2 to 6 attempts of the obsidian ores.
		 */
		public static final ConfiguredFeature<?, ?> ANCIENT_DEBRIS = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.OBSIDIAN, ConfiguredOreFeatures.ANCIENT_DEBRIS, 8))
				.func_242733_d(14).func_242728_a().func_242731_b(31);

		public static final ConfiguredFeature<?, ?> ORE_RUBY_OBSIDIAN = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.OBSIDIAN, RUBY_ORE, 9))
				.func_242733_d(13).func_242728_a().func_242731_b(5);
	}

	/**
	 * These ores span several rock predicates at once, so the range alone does not decide the
	 * layer: a block is placed only where the predicate matches.
	 */
	public static class QuarterPercent
	{
		/**
		 * The range (9, 9, 44) gives 9 to 43 across diorite, granite and end stone.
		 */
		public static final ConfiguredFeature<?, ?> ORE_AMETHYST_QUARTER_PERCENT = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIORITE_GRANITE_END_STONE, VANILLA_AMETHYST_ORE, 4))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_END_STONE_END - 4, PURE_END_STONE_END - 4, DIORITE_TRANSITION_START))).func_242728_a().func_242731_b(11);

		/**
		 * The range (9, 9, 35) gives 9 to 34, but the END_STONE predicate restricts hits to end
		 * stone within that span.
		 */
		public static final ConfiguredFeature<?, ?> ORE_AQUAMARINE_END_STONE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.END_STONE, VANILLA_AQUAMARINE_ORE, 4))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_END_STONE_END - 4, PURE_END_STONE_END - 4, GRANITE_TRANSITION_START + 1))).func_242728_a().func_242731_b(9);

		/**
		 * The top is STONE_TRANSITION_START, so heights run from 9 to 53 across all four rock
		 * predicates.
		 */
		public static final ConfiguredFeature<?, ?> ORE_CITRINE_QUARTER_PERCENT = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.STONE_DIORITE_GRANITE_END_STONE, VANILLA_CITRINE_ORE, 4))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_END_STONE_END - 4, PURE_END_STONE_END - 4, STONE_TRANSITION_START))).func_242728_a().func_242731_b(15);
	}

	/**
	 * Two mod-wide ores, each limited to one rock predicate but given a wide range.
	 */
	public static class HalfPercent
	{
		/**
		 * The range (24, 24, 45) reaches up into diorite heights, yet only GRANITE blocks are
		 * replaced, so veins above the granite layer find nothing to replace.
		 */
		public static final ConfiguredFeature<?, ?> ORE_REDSTONE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.GRANITE, VANILLA_REDSTONE_ORE, 4))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_GRANITE_END - 1, PURE_GRANITE_END - 1, DIORITE_TRANSITION_START + 1))).func_242728_a().func_242731_b(17);

		/**
		 * Uses the same 9 to 34 range as the end-stone aquamarine, with 35 attempts.
		 */
		public static final ConfiguredFeature<?, ?> ORE_SAPPHIRE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.END_STONE, VANILLA_SAPPHIRE_ORE, 4))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_END_STONE_END - 4, PURE_END_STONE_END - 4, GRANITE_TRANSITION_START + 1))).func_242728_a().func_242731_b(35);
	}

	/**
	 * Larger 8-block veins spread over several rock predicates.
	 */
	public static class OnePercent
	{
		/**
		 * The bottom is PURE_END_STONE_END - 6 = 7, giving 7 to 53.
		 */
		public static final ConfiguredFeature<?, ?> ORE_COAL_ONE_PERCENT = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.STONE_DIORITE_GRANITE_END_STONE, VANILLA_COAL_ORE, 8))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_END_STONE_END - 6, PURE_END_STONE_END - 6, STONE_TRANSITION_START))).func_242728_a().func_242731_b(21);

		/**
		 * The range (9, 9, 25) gives 9 to 24, matching the end-stone diamond range.
		 */
		public static final ConfiguredFeature<?, ?> ORE_EMERALD_ONE_PERCENT = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.GRANITE_END_STONE, VANILLA_EMERALD_ORE, 8))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_END_STONE_END - 4, PURE_END_STONE_END - 4, PURE_END_STONE_START + 5))).func_242728_a().func_242731_b(9);

		/**
		 * The range (9, 9, 44) gives 9 to 43 across diorite, granite and end stone.
		 */
		public static final ConfiguredFeature<?, ?> ORE_GOLD_ONE_PERCENT = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.DIORITE_GRANITE_END_STONE, VANILLA_GOLD_ORE, 8))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_END_STONE_END - 4, PURE_END_STONE_END - 4, DIORITE_TRANSITION_START))).func_242728_a().func_242731_b(16);

		/**
		 * The bottom is 13 - 5 = 8 and the top is 54 + 1 = 55, giving 8 to 54.
		 */
		public static final ConfiguredFeature<?, ?> ORE_IRON_ONE_PERCENT = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.STONE_DIORITE_GRANITE_END_STONE, VANILLA_IRON_ORE, 8))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_END_STONE_END - 5, PURE_END_STONE_END - 5, STONE_TRANSITION_START + 1))).func_242728_a().func_242731_b(22);
	}

	/**
	 * Rock blobs mixed into the four solid layers, all over the range (9, 9, 55), that is 9 to 54.
	 */
	public static class StoneDioriteGraniteEndstone
	{
		protected static final int cluster_size = 8;
		protected static final int cluster_count = 30;

		public static final ConfiguredFeature<?, ?> ORE_STONE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.STONE_DIORITE_GRANITE_END_STONE, STONE, cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_END_STONE_END - 4, PURE_END_STONE_END - 4, STONE_TRANSITION_START + 1))).func_242728_a().func_242731_b(cluster_count);

		/**
		 * Uses its own count of 26 instead of cluster_count.
		 */
		public static final ConfiguredFeature<?, ?> ORE_ANDESITE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.STONE_DIORITE_GRANITE_END_STONE, ANDESITE, cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_END_STONE_END - 4, PURE_END_STONE_END - 4, STONE_TRANSITION_START + 1))).func_242728_a().func_242731_b(26);

		public static final ConfiguredFeature<?, ?> ORE_DIORITE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.STONE_DIORITE_GRANITE_END_STONE, DIORITE, cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_END_STONE_END - 4, PURE_END_STONE_END - 4, STONE_TRANSITION_START + 1))).func_242728_a().func_242731_b(cluster_count);

		public static final ConfiguredFeature<?, ?> ORE_GRANITE = Feature.field_202290_aj.func_225566_b_(new OreFeatureConfig(BlockPredicates.STONE_DIORITE_GRANITE_END_STONE, GRANITE, cluster_size))
				.func_227228_a_(Placement.field_242907_l.func_227446_a_(new TopSolidRangeConfig(PURE_END_STONE_END - 4, PURE_END_STONE_END - 4, STONE_TRANSITION_START + 1))).func_242728_a().func_242731_b(cluster_count);
	}


	/**
	 * Must run before any world generation reads these features. Calling it more than once would
	 * try to register the same keys again.
	 */
	public static void registerConfiguredFeatures()
	{
		// getClasses returns only public member classes, so a new group must be a public nested
		// class to be registered. The outer class's own public int constants are never scanned.
		// The order of the returned classes is not specified, so registration order across groups
		// is not fixed.
		Class<?>[] classes = ConfiguredOreFeatures.class.getClasses();
		for (Class<?> clazz : classes)
		{
			// The first field read in each group triggers that nested class's static
			// initialization, which builds all of its features at that moment.
			registerOresFromClass(clazz);
		}
	}

	// Registers every public static feature field of the class under its lowercased field name
	public static void registerOresFromClass(Class<?> clazz)
	{
		// getFields returns only public fields, which is why the size and count constants are
		// protected or private. Every public field in a group must hold a ConfiguredFeature,
		// because any other type throws a ClassCastException that the catch below does not handle.
		Field[] fields = clazz.getFields();
		for (Field field : fields)
		{
			try {
				// A null receiver works only because every field read here is static.
				ConfiguredFeature<?,?> configuredFeature = (ConfiguredFeature<?, ?>) field.get(null);
				// For example, Dirt.ORE_CLAY becomes nightmarecraft:ore_clay. Only the field name
				// forms the key, so names must be unique across all groups. Locale.ROOT keeps the
				// lowercasing independent of the default locale, such as Turkish dotless i.
				Registry.func_218322_a(WorldGenRegistries.field_243653_e, new ResourceLocation("nightmarecraft", field.getName().toLowerCase(Locale.ROOT)),
						configuredFeature);
			} catch (IllegalAccessException e) {
				// The exception is logged and the loop continues, leaving that one feature
				// unregistered while the rest still register.
				e.printStackTrace();
			}
		}
	}
}
