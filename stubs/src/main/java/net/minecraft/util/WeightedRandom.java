// Stand-in for Minecraft 1.16.5: WeightedRandom (pick an item with probability by weight).
package net.minecraft.util;

import java.util.List;
import java.util.Optional;
import java.util.Random;

public class WeightedRandom {
	/** getTotalWeight */
	public static int func_76272_a(List<? extends WeightedRandom.Item> items) {
		long sum = 0L;
		for (WeightedRandom.Item i : items) sum += i.field_76292_a;
		if (sum > Integer.MAX_VALUE) throw new IllegalArgumentException("Sum of weights must be <= 2147483647");
		return (int) sum;
	}

	/** getRandomItem(random, items, totalWeight) */
	public static <T extends WeightedRandom.Item> Optional<T> func_76273_a(Random random, List<T> items, int totalWeight) {
		if (totalWeight <= 0) return Optional.empty();
		return func_180166_a(items, random.nextInt(totalWeight));
	}

	/** getRandomItem(items, weight) */
	public static <T extends WeightedRandom.Item> Optional<T> func_180166_a(List<T> items, int weight) {
		for (T t : items) {
			weight -= t.field_76292_a;
			if (weight < 0) return Optional.of(t);
		}
		return Optional.empty();
	}

	/** getRandomItem(random, items) */
	public static <T extends WeightedRandom.Item> T func_76271_a(Random random, List<T> items) {
		return func_76273_a(random, items, func_76272_a(items)).orElseThrow(IllegalStateException::new);
	}

	public static class Item {
		/** itemWeight */
		public final int field_76292_a;

		public Item(int weight) {
			this.field_76292_a = weight;
		}
	}
}
