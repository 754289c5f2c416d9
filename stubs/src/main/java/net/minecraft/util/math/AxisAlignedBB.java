// Stand-in for Minecraft 1.16.5: AxisAlignedBB (immutable axis-aligned box).
package net.minecraft.util.math;

import java.util.Optional;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {
	public final double field_72340_a;
	public final double field_72338_b;
	public final double field_72339_c;
	public final double field_72336_d;
	public final double field_72337_e;
	public final double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	public AxisAlignedBB(BlockPos pos) {
		this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
	}

	public AxisAlignedBB(BlockPos a, BlockPos b) {
		this(a.func_177958_n(), a.func_177956_o(), a.func_177952_p(), b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
	}

	public AxisAlignedBB(Vector3d a, Vector3d b) {
		this(a.field_72450_a, a.field_72448_b, a.field_72449_c, b.field_72450_a, b.field_72448_b, b.field_72449_c);
	}

	/** withSizeAtOrigin: a box of the given sizes centered on the origin */
	public static AxisAlignedBB func_241550_g_(double xSize, double ySize, double zSize) {
		return new AxisAlignedBB(-xSize / 2.0D, -ySize / 2.0D, -zSize / 2.0D, xSize / 2.0D, ySize / 2.0D, zSize / 2.0D);
	}

	/** withSizeAtOrigin */
	public static AxisAlignedBB withSizeAtOrigin(double xSize, double ySize, double zSize) {
		return func_241550_g_(xSize, ySize, zSize);
	}

	public double func_197745_a(Direction.Axis axis) {
		return axis.func_196051_a(this.field_72340_a, this.field_72338_b, this.field_72339_c);
	}

	public double func_197742_b(Direction.Axis axis) {
		return axis.func_196051_a(this.field_72336_d, this.field_72337_e, this.field_72334_f);
	}

	public AxisAlignedBB func_200929_c(double maxY) {
		return new AxisAlignedBB(field_72340_a, field_72338_b, field_72339_c, field_72336_d, maxY, field_72334_f);
	}

	/** getXSize */
	public double func_216364_b() {
		return this.field_72336_d - this.field_72340_a;
	}

	/** getYSize */
	public double func_216360_c() {
		return this.field_72337_e - this.field_72338_b;
	}

	/** getZSize */
	public double func_216362_d() {
		return this.field_72334_f - this.field_72339_c;
	}

	public double getXSize() {
		return func_216364_b();
	}

	public double getYSize() {
		return func_216360_c();
	}

	public double getZSize() {
		return func_216362_d();
	}

	/** expand(Vector3d) */
	public AxisAlignedBB func_216361_a(Vector3d v) {
		return this.func_72321_a(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	/** expand: grows the side the sign points to */
	public AxisAlignedBB func_72321_a(double x, double y, double z) {
		double x1 = field_72340_a, y1 = field_72338_b, z1 = field_72339_c, x2 = field_72336_d, y2 = field_72337_e, z2 = field_72334_f;
		if (x < 0.0D) x1 += x; else if (x > 0.0D) x2 += x;
		if (y < 0.0D) y1 += y; else if (y > 0.0D) y2 += y;
		if (z < 0.0D) z1 += z; else if (z > 0.0D) z2 += z;
		return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
	}

	public AxisAlignedBB expand(double x, double y, double z) {
		return func_72321_a(x, y, z);
	}

	/** grow(x, y, z): every side outward */
	public AxisAlignedBB func_72314_b(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public AxisAlignedBB grow(double x, double y, double z) {
		return func_72314_b(x, y, z);
	}

	/** grow(value) */
	public AxisAlignedBB func_186662_g(double value) {
		return this.func_72314_b(value, value, value);
	}

	public AxisAlignedBB grow(double value) {
		return func_186662_g(value);
	}

	/** shrink(value) */
	public AxisAlignedBB func_186664_h(double value) {
		return this.func_186662_g(-value);
	}

	public AxisAlignedBB shrink(double value) {
		return func_186664_h(value);
	}

	/** offset(x, y, z) */
	public AxisAlignedBB func_72317_d(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public AxisAlignedBB offset(double x, double y, double z) {
		return func_72317_d(x, y, z);
	}

	/** offset(BlockPos) */
	public AxisAlignedBB func_186670_a(BlockPos pos) {
		return this.func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public AxisAlignedBB offset(BlockPos pos) {
		return func_186670_a(pos);
	}

	/** offset(Vector3d) */
	public AxisAlignedBB func_191194_a(Vector3d v) {
		return this.func_72317_d(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public AxisAlignedBB offset(Vector3d v) {
		return func_191194_a(v);
	}

	/** intersects(box) */
	public boolean func_72326_a(AxisAlignedBB o) {
		return this.func_186668_a(o.field_72340_a, o.field_72338_b, o.field_72339_c, o.field_72336_d, o.field_72337_e, o.field_72334_f);
	}

	public boolean intersects(AxisAlignedBB o) {
		return func_72326_a(o);
	}

	/** intersects(bounds) */
	public boolean func_186668_a(double x1, double y1, double z1, double x2, double y2, double z2) {
		return this.field_72340_a < x2 && this.field_72336_d > x1 && this.field_72338_b < y2 && this.field_72337_e > y1 && this.field_72339_c < z2 && this.field_72334_f > z1;
	}

	/** contains(Vector3d) */
	public boolean func_72318_a(Vector3d v) {
		return this.func_197744_e(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public boolean contains(Vector3d v) {
		return func_72318_a(v);
	}

	/** contains(x, y, z) */
	public boolean func_197744_e(double x, double y, double z) {
		return x >= this.field_72340_a && x < this.field_72336_d && y >= this.field_72338_b && y < this.field_72337_e && z >= this.field_72339_c && z < this.field_72334_f;
	}

	public boolean contains(double x, double y, double z) {
		return func_197744_e(x, y, z);
	}

	/** getCenter */
	public Vector3d func_189972_c() {
		return new Vector3d(field_72340_a + (field_72336_d - field_72340_a) * 0.5D, field_72338_b + (field_72337_e - field_72338_b) * 0.5D,
				field_72339_c + (field_72334_f - field_72339_c) * 0.5D);
	}

	public Vector3d getCenter() {
		return func_189972_c();
	}

	/** rayTrace(from, to): the point where the segment enters the box (none when it starts inside or on it) */
	public Optional<Vector3d> func_216365_b(Vector3d from, Vector3d to) {
		double tMin = 0.0D;
		double tMax = 1.0D;
		double[] o = { from.field_72450_a, from.field_72448_b, from.field_72449_c };
		double[] d = { to.field_72450_a - from.field_72450_a, to.field_72448_b - from.field_72448_b, to.field_72449_c - from.field_72449_c };
		double[] lo = { field_72340_a, field_72338_b, field_72339_c };
		double[] hi = { field_72336_d, field_72337_e, field_72334_f };
		for (int i = 0; i < 3; i++) {
			// Here an axis counts as parallel only when its delta is below 1.0E-12, and the start
			// must then lie within the box bounds exactly. The game skips deltas up to 1.0E-7 in
			// size and lets a hit point stray up to 1.0E-7 past a face's edges.
			if (Math.abs(d[i]) < 1.0E-12D) {
				if (o[i] < lo[i] || o[i] > hi[i]) return Optional.empty();
			} else {
				double t1 = (lo[i] - o[i]) / d[i];
				double t2 = (hi[i] - o[i]) / d[i];
				if (t1 > t2) {
					double t = t1;
					t1 = t2;
					t2 = t;
				}
				tMin = Math.max(tMin, t1);
				tMax = Math.min(tMax, t2);
				if (tMin > tMax) return Optional.empty();
			}
		}
		// Since tMax starts at 1, a segment that ends exactly on the box still hits here, while
		// the game only takes entry fractions strictly below 1 and gives empty. Example: box 0..1
		// on each axis, from (-1, 0.5, 0.5) to (0, 0.5, 0.5): on x, t1 = 1 and t2 = 2, so tMin =
		// tMax = 1, and this stub returns (0, 0.5, 0.5).
		if (tMin <= 0.0D) return Optional.empty();
		return Optional.of(new Vector3d(o[0] + d[0] * tMin, o[1] + d[1] * tMin, o[2] + d[2] * tMin));
	}

	private Direction faceOf(Vector3d v) {
		double e = 1.0E-7D;
		if (Math.abs(v.field_72450_a - field_72340_a) < e) return Direction.WEST;
		if (Math.abs(v.field_72450_a - field_72336_d) < e) return Direction.EAST;
		if (Math.abs(v.field_72448_b - field_72338_b) < e) return Direction.DOWN;
		if (Math.abs(v.field_72448_b - field_72337_e) < e) return Direction.UP;
		if (Math.abs(v.field_72449_c - field_72339_c) < e) return Direction.NORTH;
		return Direction.SOUTH;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof AxisAlignedBB)) return false;
		AxisAlignedBB b = (AxisAlignedBB) o;
		return Double.compare(b.field_72340_a, field_72340_a) == 0 && Double.compare(b.field_72338_b, field_72338_b) == 0 && Double.compare(b.field_72339_c, field_72339_c) == 0
				&& Double.compare(b.field_72336_d, field_72336_d) == 0 && Double.compare(b.field_72337_e, field_72337_e) == 0 && Double.compare(b.field_72334_f, field_72334_f) == 0;
	}

	@Override
	public int hashCode() {
		int h = Double.hashCode(field_72340_a);
		h = 31 * h + Double.hashCode(field_72338_b);
		h = 31 * h + Double.hashCode(field_72339_c);
		h = 31 * h + Double.hashCode(field_72336_d);
		h = 31 * h + Double.hashCode(field_72337_e);
		return 31 * h + Double.hashCode(field_72334_f);
	}

	@Override
	public String toString() {
		return "AABB[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + "] -> [" + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}
}
