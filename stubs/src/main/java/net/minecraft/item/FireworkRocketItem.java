// Stand-in for Minecraft 1.16.5: FireworkRocketItem with its explosion Shape.
package net.minecraft.item;

/**
 * Explosion shapes with an index and a name; looking up an out-of-range index gives SMALL_BALL.
 */
public class FireworkRocketItem extends Item {
	public FireworkRocketItem(Item.Properties builder) {
		super(builder);
	}

	public static enum Shape {
		SMALL_BALL(0, "small_ball"),
		LARGE_BALL(1, "large_ball"),
		STAR(2, "star"),
		CREEPER(3, "creeper"),
		BURST(4, "burst");

		private final int index;
		private final String shapeName;

		Shape(int index, String name) {
			this.index = index;
			this.shapeName = name;
		}

		/** getIndex */
		public int func_196071_a() {
			return this.index;
		}

		/** getShapeName */
		public String func_196068_b() {
			return this.shapeName;
		}

		/** get */
		public static FireworkRocketItem.Shape func_196070_a(int index) {
			return index >= 0 && index < values().length ? values()[index] : SMALL_BALL;
		}
	}
}
