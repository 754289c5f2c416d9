/*
 * Integer range whose bounds are sorted on construction, so RangedInt(5, 2) has min 2 and max 5.
 * getRandom passes both bounds to Helpers.getRandomInt.
 */
package com.evravan.nightmarecraft.util;

import java.util.Random;

public class RangedInt {

	public final int min;
	public final int max;

	public RangedInt(int min, int max) {
		this.min = Math.min(min, max);
		this.max = Math.max(min, max);
	}

	public RangedInt(int val) {
		this.min = val;
		this.max = val;
	}

	public int getMin() {
		return this.min;
	}

	public int getMax() {
		return this.max;
	}

	public int getRandom() {
		return Helpers.getRandomInt(this.min, this.max);
	}

	public int getRandom(Random random) {
		return Helpers.getRandomInt(this.min, this.max, random);
	}
}
