// Stand-in for Minecraft 1.16.5: Vector3i (integer x/y/z vector, base of BlockPos).
package net.minecraft.util.math.vector;

import net.minecraft.dispenser.IPosition;

public class Vector3i implements Comparable<Vector3i> {

	private int x;
	private int y;
	private int z;

	public Vector3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3i(double x, double y, double z) {
		this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public int func_177958_n() {
		return this.x;
	}

	public int func_177956_o() {
		return this.y;
	}

	public int func_177952_p() {
		return this.z;
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

	public int getZ() {
		return this.z;
	}

	protected void func_223471_o(int x) {
		this.x = x;
	}

	protected void func_185336_p(int y) {
		this.y = y;
	}

	protected void func_223472_q(int z) {
		this.z = z;
	}

	/** crossProduct */
	public Vector3i func_177955_d(Vector3i v) {
		return new Vector3i(this.y * v.z - this.z * v.y, this.z * v.x - this.x * v.z, this.x * v.y - this.y * v.x);
	}

	/** withinDistance */
	public boolean func_218141_a(Vector3i to, double distance) {
		return this.func_218138_a(to.x, to.y, to.z, false) < distance * distance;
	}

	public boolean withinDistance(Vector3i to, double distance) {
		return func_218141_a(to, distance);
	}

	/** withinDistance(position, distance): from the block centre */
	public boolean func_218137_a(IPosition pos, double distance) {
		return this.func_218138_a(pos.func_82615_a(), pos.func_82617_b(), pos.func_82616_c(), true) < distance * distance;
	}

	/** distanceSq to another vector */
	public double func_177951_i(Vector3i to) {
		return this.func_218138_a(to.x, to.y, to.z, true);
	}

	public double distanceSq(Vector3i to) {
		return func_177951_i(to);
	}

	/** distanceSq to a point, from the block centre when useCenter */
	public double func_218138_a(double x, double y, double z, boolean useCenter) {
		double o = useCenter ? 0.5D : 0.0D;
		double dx = this.x + o - x;
		double dy = this.y + o - y;
		double dz = this.z + o - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_218140_a(double x, double y, double z, boolean useCenter) {
		return func_218138_a(x, y, z, useCenter);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Vector3i)) return false;
		Vector3i v = (Vector3i) o;
		return this.x == v.x && this.y == v.y && this.z == v.z;
	}

	@Override
	public int hashCode() {
		return (this.y + this.z * 31) * 31 + this.x;
	}

	@Override
	public int compareTo(Vector3i o) {
		if (this.y == o.y) {
			return this.z == o.z ? this.x - o.x : this.z - o.z;
		}
		return this.y - o.y;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
	}
}
