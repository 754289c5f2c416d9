// Stand-in for Minecraft 1.16.5: Direction (the six faces) with Axis, AxisDirection and Plane.
package net.minecraft.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public enum Direction implements IStringSerializable {
	DOWN(0, 1, -1, "down", AxisDirection.NEGATIVE, Axis.Y, 0, -1, 0),
	UP(1, 0, -1, "up", AxisDirection.POSITIVE, Axis.Y, 0, 1, 0),
	NORTH(2, 3, 2, "north", AxisDirection.NEGATIVE, Axis.Z, 0, 0, -1),
	SOUTH(3, 2, 0, "south", AxisDirection.POSITIVE, Axis.Z, 0, 0, 1),
	WEST(4, 5, 1, "west", AxisDirection.NEGATIVE, Axis.X, -1, 0, 0),
	EAST(5, 4, 3, "east", AxisDirection.POSITIVE, Axis.X, 1, 0, 0);

	private static final Direction[] BY_HORIZONTAL = { SOUTH, WEST, NORTH, EAST };

	private final int index;
	private final int opposite;
	private final int horizontalIndex;
	private final String name;
	private final AxisDirection axisDirection;
	private final Axis axis;
	private final Vector3i vec;

	Direction(int index, int opposite, int horizontalIndex, String name, AxisDirection axisDirection, Axis axis, int x, int y, int z) {
		this.index = index;
		this.opposite = opposite;
		this.horizontalIndex = horizontalIndex;
		this.name = name;
		this.axisDirection = axisDirection;
		this.axis = axis;
		this.vec = new Vector3i(x, y, z);
	}

	/** getIndex */
	public int func_176745_a() {
		return this.index;
	}

	public int getIndex() {
		return this.index;
	}

	/** getHorizontalIndex */
	public int func_176736_b() {
		return this.horizontalIndex;
	}

	public int getHorizontalIndex() {
		return this.horizontalIndex;
	}

	/** getAxisDirection */
	public AxisDirection func_176743_c() {
		return this.axisDirection;
	}

	/** getOpposite */
	public Direction func_176734_d() {
		return values()[this.opposite];
	}

	public Direction getOpposite() {
		return func_176734_d();
	}

	/** rotateY (clockwise seen from above) */
	public Direction func_176746_e() {
		switch (this) {
		case NORTH: return EAST;
		case EAST: return SOUTH;
		case SOUTH: return WEST;
		case WEST: return NORTH;
		default: throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		}
	}

	public Direction rotateY() {
		return func_176746_e();
	}

	/** rotateYCCW */
	public Direction func_176735_f() {
		switch (this) {
		case NORTH: return WEST;
		case EAST: return NORTH;
		case SOUTH: return EAST;
		case WEST: return SOUTH;
		default: throw new IllegalStateException("Unable to get CCW facing of " + this);
		}
	}

	public Direction rotateYCCW() {
		return func_176735_f();
	}

	/** getXOffset */
	public int func_82601_c() {
		return this.vec.func_177958_n();
	}

	/** getYOffset */
	public int func_96559_d() {
		return this.vec.func_177956_o();
	}

	/** getZOffset */
	public int func_82599_e() {
		return this.vec.func_177952_p();
	}

	public int getXOffset() {
		return func_82601_c();
	}

	public int getYOffset() {
		return func_96559_d();
	}

	public int getZOffset() {
		return func_82599_e();
	}

	/** getAxis */
	public Axis func_176740_k() {
		return this.axis;
	}

	public Axis getAxis() {
		return this.axis;
	}

	/** byIndex */
	public static Direction func_82600_a(int index) {
		return values()[Math.abs(index % values().length)];
	}

	public static Direction byIndex(int index) {
		return func_82600_a(index);
	}

	/** byHorizontalIndex */
	public static Direction func_176731_b(int index) {
		return BY_HORIZONTAL[Math.abs(index % BY_HORIZONTAL.length)];
	}

	public static Direction byHorizontalIndex(int index) {
		return func_176731_b(index);
	}

	/** fromAngle (yaw in degrees) */
	public static Direction func_176733_a(double angle) {
		return func_176731_b((int) Math.floor(angle / 90.0D + 0.5D) & 3);
	}

	public static Direction fromAngle(double angle) {
		return func_176733_a(angle);
	}

	/** getHorizontalAngle */
	public float func_185119_l() {
		return (float) ((this.horizontalIndex & 3) * 90);
	}

	public float getHorizontalAngle() {
		return func_185119_l();
	}

	/** getDirectionVec */
	public Vector3i func_176730_m() {
		return this.vec;
	}

	public Vector3i getDirectionVec() {
		return this.vec;
	}

	/** the facing order used to look at a block from a viewer */
	public static Direction[] func_196054_a(Vector3d look) {
		// A stable sort orders the faces by their dot product with the look vector, largest first,
		// so ties keep enum order; Minecraft's version takes an entity and builds the order from
		// its pitch and yaw.
		Direction[] all = values();
		Direction[] sorted = Arrays.copyOf(all, all.length);
		final Vector3d l = look;
		Arrays.sort(sorted, (a, b) -> Double.compare(l.field_72450_a * b.func_82601_c() + l.field_72448_b * b.func_96559_d() + l.field_72449_c * b.func_82599_e(),
				l.field_72450_a * a.func_82601_c() + l.field_72448_b * a.func_96559_d() + l.field_72449_c * a.func_82599_e()));
		return sorted;
	}

	@Override
	public String func_176610_l() {
		return this.name;
	}

	@Override
	public String toString() {
		return this.name;
	}

	public enum Axis implements IStringSerializable, Predicate<Direction> {
		X("x"),
		Y("y"),
		Z("z");

		private final String name;

		Axis(String name) {
			this.name = name;
		}

		/** isHorizontal */
		public boolean func_176722_c() {
			return this == X || this == Z;
		}

		/** getPlane */
		public Plane func_176716_d() {
			return this == Y ? Plane.VERTICAL : Plane.HORIZONTAL;
		}

		/** getCoordinate(double) */
		public double func_196051_a(double x, double y, double z) {
			return this == X ? x : this == Y ? y : z;
		}

		@Override
		public boolean test(@Nullable Direction d) {
			return d != null && d.func_176740_k() == this;
		}

		@Override
		public String func_176610_l() {
			return this.name;
		}

		@Override
		public String toString() {
			return this.name;
		}
	}

	public enum AxisDirection {
		POSITIVE(1, "Towards positive"),
		NEGATIVE(-1, "Towards negative");

		private final int offset;
		private final String description;

		AxisDirection(int offset, String description) {
			this.offset = offset;
			this.description = description;
		}

		/** getOffset */
		public int func_179524_a() {
			return this.offset;
		}

		public int getOffset() {
			return this.offset;
		}

		@Override
		public String toString() {
			return this.description;
		}
	}

	public enum Plane implements Iterable<Direction>, Predicate<Direction> {
		HORIZONTAL(new Direction[] { NORTH, EAST, SOUTH, WEST }, new Axis[] { Axis.X, Axis.Z }),
		VERTICAL(new Direction[] { UP, DOWN }, new Axis[] { Axis.Y });

		private final Direction[] facings;
		private final Axis[] axes;

		Plane(Direction[] facings, Axis[] axes) {
			this.facings = facings;
			this.axes = axes;
		}

		/** random */
		public Direction func_179518_a(Random random) {
			return this.facings[random.nextInt(this.facings.length)];
		}

		@Override
		public boolean test(@Nullable Direction d) {
			return d != null && d.func_176740_k().func_176716_d() == this;
		}

		@Override
		public Iterator<Direction> iterator() {
			return Arrays.asList(this.facings).iterator();
		}
	}
}
