// Stand-in for Minecraft 1.16.5: BinomialRange (n trials of chance p).
package net.minecraft.loot;

import java.util.Random;

public final class BinomialRange implements IRandomRange {
	private final int n;
	private final float p;

	public BinomialRange(int n, float p) {
		this.n = n;
		this.p = p;
	}

	/** of */
	public static BinomialRange func_215838_a(int n, float p) {
		return new BinomialRange(n, p);
	}

	public int n() {
		return this.n;
	}

	public float p() {
		return this.p;
	}

	@Override
	public int func_186511_a(Random rand) {
		int k = 0;
		for (int i = 0; i < this.n; ++i) {
			if (rand.nextFloat() < this.p) {
				++k;
			}
		}
		return k;
	}
}
