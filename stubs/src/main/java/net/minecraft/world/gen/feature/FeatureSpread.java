// Stand-in for Minecraft 1.16.5: FeatureSpread (a base count plus a random spread).
package net.minecraft.world.gen.feature;

import java.util.Random;

public class FeatureSpread {
	private final int base;
	private final int spread;

	private FeatureSpread(int base, int spread) {
		this.base = base;
		this.spread = spread;
	}

	public static FeatureSpread func_242252_a(int value) {
		return new FeatureSpread(value, 0);
	}

	public static FeatureSpread func_242253_a(int base, int spread) {
		return new FeatureSpread(base, spread);
	}

	public int func_242259_a(Random rand) {
		return this.spread == 0 ? this.base : this.base + rand.nextInt(this.spread + 1);
	}

	public int func_242258_a() {
		return this.base;
	}

	public int func_242260_b() {
		return this.spread;
	}
}
