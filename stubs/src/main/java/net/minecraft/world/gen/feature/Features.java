// Stand-in for Minecraft 1.16.5: Features (vanilla configured features and their shared placements).
package net.minecraft.world.gen.feature;

import net.minecraft.world.gen.placement.ConfiguredPlacement;
import net.minecraft.world.gen.placement.NoPlacementConfig;
import net.minecraft.world.gen.placement.Placement;

public class Features {
	public static final class Placements {
		public static final ConfiguredPlacement<NoPlacementConfig> field_244000_k = Placement.field_242906_k.func_227446_a_(NoPlacementConfig.field_236556_b_);
	}
}
