// Stand-in for Minecraft 1.16.5: FeatureSpreadConfig (a count placement configuration).
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.placement.IPlacementConfig;

public class FeatureSpreadConfig implements IPlacementConfig, IFeatureConfig {
	private final FeatureSpread field_242797_c;

	public FeatureSpreadConfig(int count) {
		this(FeatureSpread.func_242252_a(count));
	}

	public FeatureSpreadConfig(FeatureSpread spread) {
		this.field_242797_c = spread;
	}

	public FeatureSpread func_242799_a() {
		return this.field_242797_c;
	}
}
