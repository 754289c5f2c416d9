// Stand-in for Minecraft 1.16.5: ConstantRange (always the same number).
package net.minecraft.loot;

import java.util.Random;

public final class ConstantRange implements IRandomRange {
	private final int value;

	public ConstantRange(int value) {
		this.value = value;
	}

	/** of */
	public static ConstantRange func_215835_a(int value) {
		return new ConstantRange(value);
	}

	public int value() {
		return this.value;
	}

	@Override
	public int func_186511_a(Random rand) {
		return this.value;
	}
}
