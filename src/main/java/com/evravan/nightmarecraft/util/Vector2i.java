package com.evravan.nightmarecraft.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import net.minecraft.util.math.BlockPos;

/**
 * A column position: integer x and z (the y of a BlockPos is dropped). Doubles are floored.
 */
public class Vector2i {
	public int x;
	public int z;

	public Vector2i(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public Vector2i(double x, double z) {
		this((int) Math.floor(x), (int) Math.floor(z));
	}

	public Vector2i(Vector2i other) {
		this(other.x, other.z);
	}

	public Vector2i(BlockPos pos) {
		this(pos.func_177958_n(), pos.func_177952_p());
	}

	public int getX() {
		return x;
	}

	public int getZ() {
		return z;
	}

	/**
	 * Every position of the rectangle spanned by a and b (corners included, in any order), x
	 * fastest. The iterator hands out one reused instance: copy it to keep it.
	 */
	public static Iterable<Vector2i> getAllInRectangleIterator(Vector2i a, Vector2i b) {
		final int minX = Math.min(a.x, b.x), maxX = Math.max(a.x, b.x);
		final int minZ = Math.min(a.z, b.z), maxZ = Math.max(a.z, b.z);
		return () -> new Iterator<Vector2i>() {
			private final Vector2i current = new Vector2i(minX, minZ);
			private int nextX = minX;
			private int nextZ = minZ;

			@Override
			public boolean hasNext() {
				return nextZ <= maxZ;
			}

			@Override
			public Vector2i next() {
				if (!hasNext()) throw new NoSuchElementException();
				current.x = nextX;
				current.z = nextZ;
				if (++nextX > maxX) {
					nextX = minX;
					nextZ++;
				}
				return current;
			}
		};
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Vector2i)) return false;
		Vector2i other = (Vector2i) o;
		return x == other.x && z == other.z;
	}

	@Override
	public int hashCode() {
		return 31 * x + z;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + z + ")";
	}
}
