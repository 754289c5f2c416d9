// Stand-in for Minecraft 1.16.5: FlaggedPathPoint (a path target point with a reached flag).
package net.minecraft.pathfinding;

public class FlaggedPathPoint extends PathPoint {
	private float field_224765_m = Float.MAX_VALUE;
	private PathPoint field_224766_n;
	private boolean field_224767_o;

	public FlaggedPathPoint(PathPoint point) {
		super(point.field_75839_a, point.field_75837_b, point.field_75838_c);
	}

	public FlaggedPathPoint(int x, int y, int z) {
		super(x, y, z);
	}

	public void func_224761_a(float distance, PathPoint point) {
		if (distance < this.field_224765_m) {
			this.field_224765_m = distance;
			this.field_224766_n = point;
		}
	}

	public PathPoint func_224763_d() {
		return this.field_224766_n;
	}

	public void func_224764_e() {
		this.field_224767_o = true;
	}
}
