// Stand-in for Minecraft 1.16.5: RandomValueRange (uniform between min and max).
package net.minecraft.loot;

import java.util.Random;

public class RandomValueRange implements IRandomRange {
	private final float min;
	private final float max;

	public RandomValueRange(float minIn, float maxIn) {
		this.min = minIn;
		this.max = maxIn;
	}

	public RandomValueRange(float value) {
		this(value, value);
	}

	/** of */
	public static RandomValueRange func_215837_a(float minIn, float maxIn) {
		return new RandomValueRange(minIn, maxIn);
	}

	/** getMin */
	public float func_186509_a() {
		return this.min;
	}

	/** getMax */
	public float func_186512_b() {
		return this.max;
	}

	@Override
	public int func_186511_a(Random rand) {
		// Rounds where Minecraft floors: min 0.5, max 2.5 gives 1 to 3 here, 0 to 2 there.
		int lo = Math.round(this.min);
		int hi = Math.round(this.max);
		return hi <= lo ? lo : lo + rand.nextInt(hi - lo + 1);
	}

	/** generateFloat */
	public float func_186507_b(Random rand) {
		return this.min >= this.max ? this.min : this.min + rand.nextFloat() * (this.max - this.min);
	}

	/** isInRange */
	public boolean func_186510_a(int value) {
		return value >= this.min && value <= this.max;
	}
}
