// Stand-in for Minecraft 1.16.5: Placement (a way of choosing positions for a feature (range, square, count, chance, ...)).
package net.minecraft.world.gen.placement;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.ArrayList;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.feature.FeatureSpreadConfig;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Placement<DC extends IPlacementConfig> extends ForgeRegistryEntry<Placement<?>> {
	public static final Placement<NoPlacementConfig> field_215022_h = new Placement<NoPlacementConfig>() {
		@Override
		public List<BlockPos> positions(Random random, NoPlacementConfig config, BlockPos pos) {
			return Collections.singletonList(pos);
		}
	};
	public static final Placement<ChanceConfig> field_242898_b = new Placement<ChanceConfig>() {
		@Override
		public List<BlockPos> positions(Random random, ChanceConfig config, BlockPos pos) {
			// A chance below 1 always places here; in Minecraft a negative chance never does.
			return random.nextFloat() < 1.0F / (float) Math.max(1, config.field_202477_a) ? Collections.singletonList(pos) : Collections.<BlockPos>emptyList();
		}
	};
	public static final Placement<FeatureSpreadConfig> field_242900_d = new Placement<FeatureSpreadConfig>() {
		@Override
		public List<BlockPos> positions(Random random, FeatureSpreadConfig config, BlockPos pos) {
			int n = config.func_242799_a().func_242259_a(random);
			List<BlockPos> list = new ArrayList<BlockPos>();
			for (int i = 0; i < n; ++i) list.add(pos);
			return list;
		}
	};
	public static final Placement<NoPlacementConfig> field_242906_k = new Placement<NoPlacementConfig>() {
		@Override
		public List<BlockPos> positions(Random random, NoPlacementConfig config, BlockPos pos) {
			return Collections.singletonList(pos.func_177982_a(random.nextInt(16), 0, random.nextInt(16)));
		}
	};
	public static final Placement<TopSolidRangeConfig> field_242907_l = new Placement<TopSolidRangeConfig>() {
		@Override
		public List<BlockPos> positions(Random random, TopSolidRangeConfig config, BlockPos pos) {
			// The span also subtracts bottomOffset; Minecraft uses maximum minus topOffset, so 8,
			// 8, 256 gives heights 8 to 247 here but 8 to 255 there.
			int span = Math.max(1, config.field_242815_e - config.field_242814_d - config.field_242813_c);
			return Collections.singletonList(new BlockPos(pos.func_177958_n(), random.nextInt(span) + config.field_242813_c, pos.func_177952_p()));
		}
	};

	public ConfiguredPlacement<DC> func_227446_a_(DC config) {
		return new ConfiguredPlacement<DC>(this, config);
	}

	public ConfiguredPlacement<DC> configure(DC config) {
		return func_227446_a_(config);
	}

	/** The positions this placement picks around pos. */
	public abstract List<BlockPos> positions(Random random, DC config, BlockPos pos);
}
