// Stand-in for Minecraft 1.16.5: ConfiguredPlacement (a placement with its configuration).
package net.minecraft.world.gen.placement;

import java.util.List;
import java.util.Random;

import net.minecraft.util.math.BlockPos;

public class ConfiguredPlacement<DC extends IPlacementConfig> {
	private final Placement<DC> decorator;
	private final DC config;

	public ConfiguredPlacement(Placement<DC> decorator, DC config) {
		this.decorator = decorator;
		this.config = config;
	}

	public Placement<DC> func_242876_a() {
		return this.decorator;
	}

	public DC func_242877_b() {
		return this.config;
	}

	public List<BlockPos> positions(Random random, BlockPos pos) {
		return this.decorator.positions(random, this.config, pos);
	}
}
