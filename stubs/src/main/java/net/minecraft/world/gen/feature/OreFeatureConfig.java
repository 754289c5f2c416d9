// Stand-in for Minecraft 1.16.5: OreFeatureConfig (what an ore vein replaces, with what, and how big).
package net.minecraft.world.gen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.block.BlockState;
import net.minecraft.world.gen.feature.template.RuleTest;

public class OreFeatureConfig implements IFeatureConfig {
	/** The block state codec; PENDING blocks: BlockState.field_235877_b_ (until then it reports an error when used). */
	private static final Codec<BlockState> STATE_CODEC = Codec.STRING.comapFlatMap(s -> com.mojang.serialization.DataResult.<BlockState>error("block states have no codec yet: " + s), st -> String.valueOf(st));
	public static final Codec<OreFeatureConfig> field_236566_a_ = RecordCodecBuilder.create(instance -> instance.group(RuleTest.field_237127_c_.fieldOf("target").forGetter((OreFeatureConfig c) -> c.field_202442_b), STATE_CODEC.fieldOf("state").forGetter((OreFeatureConfig c) -> c.field_202444_d), Codec.INT.fieldOf("size").forGetter((OreFeatureConfig c) -> c.field_202443_c)).apply(instance, OreFeatureConfig::new));
	public final RuleTest field_202442_b;
	/** size (UndergroundRegenerator reads it as the vein size) */
	public final int field_202443_c;
	/** state */
	public final BlockState field_202444_d;

	public OreFeatureConfig(RuleTest target, BlockState state, int size) {
		this.field_202443_c = size;
		this.field_202444_d = state;
		this.field_202442_b = target;
	}

	public static final class FillerBlockType {
		public static final RuleTest field_241882_a = new net.minecraft.world.gen.feature.template.TagMatchRuleTest(null);
		public static final RuleTest field_241883_b = new net.minecraft.world.gen.feature.template.TagMatchRuleTest(null);
		public static final RuleTest field_241884_c = new net.minecraft.world.gen.feature.template.TagMatchRuleTest(null);
	}
}
