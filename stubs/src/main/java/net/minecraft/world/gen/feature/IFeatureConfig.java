// Stand-in for Minecraft 1.16.5: IFeatureConfig (the configuration of a feature).
package net.minecraft.world.gen.feature;

public interface IFeatureConfig {
	IFeatureConfig field_202429_e = NoFeatureConfig.field_236559_b_;

	default java.util.stream.Stream<ConfiguredFeature<?, ?>> func_241856_an_() {
		return java.util.stream.Stream.empty();
	}
}
