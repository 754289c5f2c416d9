// Stand-in for Minecraft 1.16.5: WeightedRandom (pick an item with probability by weight).
package net.minecraft.util;

public class WeightedRandom {

	public static class Item {
		/** itemWeight */
		public final int field_76292_a;

		public Item(int weight) {
			this.field_76292_a = weight;
		}
	}
}
