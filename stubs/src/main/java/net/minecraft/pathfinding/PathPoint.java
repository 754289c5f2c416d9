// Stand-in for Minecraft 1.16.5: PathPoint (one node of a path).
package net.minecraft.pathfinding;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class PathPoint {
	public final int field_75839_a;
	public final int field_75837_b;
	public final int field_75838_c;
	private final int hash;
	public int field_75835_d = -1;
	public float field_75836_e;
	public float field_75833_f;
	public float field_75834_g;
	public PathPoint field_75841_h;
	public boolean field_75842_i;
	public float field_222861_j;
	public float field_186284_j;
	public float field_186286_l;
	public PathNodeType field_186287_m = PathNodeType.BLOCKED;

	public PathPoint(int x, int y, int z) {
		this.field_75839_a = x;
		this.field_75837_b = y;
		this.field_75838_c = z;
		this.hash = func_75830_a(x, y, z);
	}

	public PathPoint func_186283_a(int x, int y, int z) {
		PathPoint p = new PathPoint(x, y, z);
		p.field_75835_d = this.field_75835_d;
		p.field_75836_e = this.field_75836_e;
		p.field_75833_f = this.field_75833_f;
		p.field_75834_g = this.field_75834_g;
		p.field_75841_h = this.field_75841_h;
		p.field_75842_i = this.field_75842_i;
		p.field_222861_j = this.field_222861_j;
		p.field_186284_j = this.field_186284_j;
		p.field_186286_l = this.field_186286_l;
		p.field_186287_m = this.field_186287_m;
		return p;
	}

	public static int func_75830_a(int x, int y, int z) {
		return y & 255 | (x & 32767) << 8 | (z & 32767) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? 32768 : 0);
	}

	public float func_75829_a(PathPoint pathpointIn) {
		float dx = (float) (pathpointIn.field_75839_a - this.field_75839_a);
		float dy = (float) (pathpointIn.field_75837_b - this.field_75837_b);
		float dz = (float) (pathpointIn.field_75838_c - this.field_75838_c);
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public float func_75832_b(PathPoint pathpointIn) {
		float dx = (float) (pathpointIn.field_75839_a - this.field_75839_a);
		float dy = (float) (pathpointIn.field_75837_b - this.field_75837_b);
		float dz = (float) (pathpointIn.field_75838_c - this.field_75838_c);
		return dx * dx + dy * dy + dz * dz;
	}

	public float func_224757_c(PathPoint pathpointIn) {
		return Math.abs(pathpointIn.field_75839_a - this.field_75839_a) + Math.abs(pathpointIn.field_75837_b - this.field_75837_b) + Math.abs(pathpointIn.field_75838_c - this.field_75838_c);
	}

	public BlockPos func_224759_a() {
		return new BlockPos(this.field_75839_a, this.field_75837_b, this.field_75838_c);
	}

	public Vector3d func_224760_c() {
		return new Vector3d(this.field_75839_a, this.field_75837_b, this.field_75838_c);
	}

	public boolean func_75831_a() {
		return this.field_75835_d >= 0;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof PathPoint)) return false;
		PathPoint p = (PathPoint) o;
		return this.hash == p.hash && this.field_75839_a == p.field_75839_a && this.field_75837_b == p.field_75837_b && this.field_75838_c == p.field_75838_c;
	}

	@Override
	public int hashCode() {
		return this.hash;
	}

	@Override
	public String toString() {
		return "Node{x=" + this.field_75839_a + ", y=" + this.field_75837_b + ", z=" + this.field_75838_c + '}';
	}
}
