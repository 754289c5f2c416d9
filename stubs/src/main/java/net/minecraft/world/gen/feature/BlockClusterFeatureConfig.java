// Stand-in for Minecraft 1.16.5: BlockClusterFeatureConfig (a patch of blocks: which states, how placed, how many tries and how spread).
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.blockplacer.BlockPlacer;
import net.minecraft.world.gen.blockstateprovider.BlockStateProvider;

/**
 * Unlike Minecraft's config, this one has no whitelist or blacklist of blocks the patch may sit
 * on.
 */
public class BlockClusterFeatureConfig implements IFeatureConfig {
	public final BlockStateProvider field_227289_a_;
	public final BlockPlacer field_227290_b_;
	public final int field_227289_e_;
	public final int field_227290_f_;
	public final int field_227291_g_;
	public final int field_227292_h_;
	public final boolean field_227293_i_;
	public final boolean field_227294_j_;
	public final boolean field_227295_k_;

	private BlockClusterFeatureConfig(BlockStateProvider provider, BlockPlacer placer, int tries, int xSpread, int ySpread, int zSpread, boolean canReplace, boolean project, boolean requiresWater) {
		this.field_227289_a_ = provider;
		this.field_227290_b_ = placer;
		this.field_227289_e_ = tries;
		this.field_227290_f_ = xSpread;
		this.field_227291_g_ = ySpread;
		this.field_227292_h_ = zSpread;
		this.field_227293_i_ = canReplace;
		this.field_227294_j_ = project;
		this.field_227295_k_ = requiresWater;
	}

	public static class Builder {
		private final BlockStateProvider provider;
		private final BlockPlacer placer;
		private int tries = 64;
		private int xSpread = 7;
		private int ySpread = 3;
		private int zSpread = 7;
		private boolean canReplace;
		private boolean project = true;
		private boolean requiresWater;

		public Builder(BlockStateProvider provider, BlockPlacer placer) {
			this.provider = provider;
			this.placer = placer;
		}

		public BlockClusterFeatureConfig.Builder func_227315_a_(int tries) {
			this.tries = tries;
			return this;
		}

		public BlockClusterFeatureConfig.Builder func_227318_b_(int xSpread) {
			this.xSpread = xSpread;
			return this;
		}

		public BlockClusterFeatureConfig.Builder func_227321_c_(int ySpread) {
			this.ySpread = ySpread;
			return this;
		}

		public BlockClusterFeatureConfig.Builder func_227323_d_(int zSpread) {
			this.zSpread = zSpread;
			return this;
		}

		public BlockClusterFeatureConfig.Builder func_227317_b_() {
			this.project = false;
			return this;
		}

		public BlockClusterFeatureConfig.Builder func_227319_b_() {
			this.canReplace = true;
			return this;
		}

		public BlockClusterFeatureConfig.Builder func_227320_c_() {
			this.requiresWater = true;
			return this;
		}

		public BlockClusterFeatureConfig func_227322_d_() {
			return new BlockClusterFeatureConfig(this.provider, this.placer, this.tries, this.xSpread, this.ySpread, this.zSpread, this.canReplace, this.project, this.requiresWater);
		}
	}
}
