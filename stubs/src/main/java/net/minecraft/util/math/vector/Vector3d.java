// Stand-in for Minecraft 1.16.5: Vector3d (immutable double x/y/z vector).
package net.minecraft.util.math.vector;

import net.minecraft.dispenser.IPosition;
import net.minecraft.util.Direction;
import net.minecraft.util.math.MathHelper;

public class Vector3d implements IPosition {
	public static final Vector3d field_186680_a = new Vector3d(0.0D, 0.0D, 0.0D);
	public static final Vector3d ZERO = field_186680_a;

	public final double field_72450_a;
	public final double field_72448_b;
	public final double field_72449_c;

	public Vector3d(double x, double y, double z) {
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
	}

	public Vector3d(Vector3f v) {
		this((double) v.func_195899_a(), (double) v.func_195900_b(), (double) v.func_195902_c());
	}

	/** copyCentered */
	public static Vector3d func_237489_a_(Vector3i v) {
		return new Vector3d(v.func_177958_n() + 0.5D, v.func_177956_o() + 0.5D, v.func_177952_p() + 0.5D);
	}

	/** copy */
	public static Vector3d func_237491_b_(Vector3i v) {
		return new Vector3d(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
	}

	/** copyCenteredHorizontally */
	public static Vector3d func_237492_c_(Vector3i v) {
		return new Vector3d(v.func_177958_n() + 0.5D, v.func_177956_o(), v.func_177952_p() + 0.5D);
	}

	@Override
	public double func_82615_a() {
		return this.field_72450_a;
	}

	@Override
	public double func_82617_b() {
		return this.field_72448_b;
	}

	@Override
	public double func_82616_c() {
		return this.field_72449_c;
	}

	public double getX() {
		return this.field_72450_a;
	}

	public double getY() {
		return this.field_72448_b;
	}

	public double getZ() {
		return this.field_72449_c;
	}

	/** normalize */
	public Vector3d func_72432_b() {
		double d = Math.sqrt(this.field_72450_a * this.field_72450_a + this.field_72448_b * this.field_72448_b + this.field_72449_c * this.field_72449_c);
		return d < 1.0E-4D ? field_186680_a : new Vector3d(this.field_72450_a / d, this.field_72448_b / d, this.field_72449_c / d);
	}

	public Vector3d normalize() {
		return func_72432_b();
	}

	/** dotProduct */
	public double func_72430_b(Vector3d v) {
		return this.field_72450_a * v.field_72450_a + this.field_72448_b * v.field_72448_b + this.field_72449_c * v.field_72449_c;
	}

	public double dotProduct(Vector3d v) {
		return func_72430_b(v);
	}

	/** crossProduct */
	public Vector3d func_72431_c(Vector3d v) {
		return new Vector3d(this.field_72448_b * v.field_72449_c - this.field_72449_c * v.field_72448_b, this.field_72449_c * v.field_72450_a - this.field_72450_a * v.field_72449_c,
				this.field_72450_a * v.field_72448_b - this.field_72448_b * v.field_72450_a);
	}

	public Vector3d crossProduct(Vector3d v) {
		return func_72431_c(v);
	}

	/** subtract(Vector3d) */
	public Vector3d func_178788_d(Vector3d v) {
		return this.func_178786_a(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public Vector3d subtract(Vector3d v) {
		return func_178788_d(v);
	}

	/** subtract(x, y, z) */
	public Vector3d func_178786_a(double x, double y, double z) {
		return this.func_72441_c(-x, -y, -z);
	}

	public Vector3d subtract(double x, double y, double z) {
		return func_178786_a(x, y, z);
	}

	/** add(Vector3d) */
	public Vector3d func_178787_e(Vector3d v) {
		return this.func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public Vector3d add(Vector3d v) {
		return func_178787_e(v);
	}

	/** add(x, y, z) */
	public Vector3d func_72441_c(double x, double y, double z) {
		return new Vector3d(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
	}

	public Vector3d add(double x, double y, double z) {
		return func_72441_c(x, y, z);
	}

	/** isWithinDistanceOf */
	public boolean func_237488_a_(Vector3d v, double distance) {
		return this.func_72436_e(v) < distance * distance;
	}

	/** distanceTo */
	public double func_72438_d(Vector3d v) {
		return Math.sqrt(this.func_72436_e(v));
	}

	public double distanceTo(Vector3d v) {
		return func_72438_d(v);
	}

	/** squareDistanceTo(Vector3d) */
	public double func_72436_e(Vector3d v) {
		return this.func_186679_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public double squareDistanceTo(Vector3d v) {
		return func_72436_e(v);
	}

	/** squareDistanceTo(x, y, z) */
	public double func_186679_c(double x, double y, double z) {
		double dx = x - this.field_72450_a;
		double dy = y - this.field_72448_b;
		double dz = z - this.field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	public double squareDistanceTo(double x, double y, double z) {
		return func_186679_c(x, y, z);
	}

	/** scale */
	public Vector3d func_186678_a(double f) {
		return this.func_216372_d(f, f, f);
	}

	public Vector3d scale(double f) {
		return func_186678_a(f);
	}

	/** inverse */
	public Vector3d func_216371_e() {
		return this.func_186678_a(-1.0D);
	}

	/** mul(x, y, z) */
	public Vector3d func_216372_d(double x, double y, double z) {
		return new Vector3d(this.field_72450_a * x, this.field_72448_b * y, this.field_72449_c * z);
	}

	/** length */
	public double func_72433_c() {
		return Math.sqrt(this.func_189985_c());
	}

	public double length() {
		return func_72433_c();
	}

	/** lengthSquared */
	public double func_189985_c() {
		return this.field_72450_a * this.field_72450_a + this.field_72448_b * this.field_72448_b + this.field_72449_c * this.field_72449_c;
	}

	public double lengthSquared() {
		return func_189985_c();
	}

	/** rotatePitch */
	public Vector3d func_178789_a(float pitch) {
		float c = MathHelper.func_76134_b(pitch);
		float s = MathHelper.func_76126_a(pitch);
		double y = this.field_72448_b * c + this.field_72449_c * s;
		double z = this.field_72449_c * c - this.field_72448_b * s;
		return new Vector3d(this.field_72450_a, y, z);
	}

	/** rotateYaw */
	public Vector3d func_178785_b(float yaw) {
		float c = MathHelper.func_76134_b(yaw);
		float s = MathHelper.func_76126_a(yaw);
		double x = this.field_72450_a * c + this.field_72449_c * s;
		double z = this.field_72449_c * c - this.field_72450_a * s;
		return new Vector3d(x, this.field_72448_b, z);
	}

	/** rotateRoll */
	public Vector3d func_242988_c(float roll) {
		float c = MathHelper.func_76134_b(roll);
		float s = MathHelper.func_76126_a(roll);
		double x = this.field_72450_a * c + this.field_72448_b * s;
		double y = this.field_72448_b * c - this.field_72450_a * s;
		return new Vector3d(x, y, this.field_72449_c);
	}

	/** fromPitchYaw(pitch, yaw), degrees: the unit look vector */
	public static Vector3d func_189986_a(float pitch, float yaw) {
		float f = MathHelper.func_76134_b(-yaw * ((float) Math.PI / 180F) - (float) Math.PI);
		float f1 = MathHelper.func_76126_a(-yaw * ((float) Math.PI / 180F) - (float) Math.PI);
		float f2 = -MathHelper.func_76134_b(-pitch * ((float) Math.PI / 180F));
		float f3 = MathHelper.func_76126_a(-pitch * ((float) Math.PI / 180F));
		return new Vector3d((double) (f1 * f2), (double) f3, (double) (f * f2));
	}

	/** getCoordinate */
	public double func_216370_a(Direction.Axis axis) {
		return axis.func_196051_a(this.field_72450_a, this.field_72448_b, this.field_72449_c);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Vector3d)) return false;
		Vector3d v = (Vector3d) o;
		return Double.compare(v.field_72450_a, this.field_72450_a) == 0 && Double.compare(v.field_72448_b, this.field_72448_b) == 0
				&& Double.compare(v.field_72449_c, this.field_72449_c) == 0;
	}

	@Override
	public int hashCode() {
		long j = Double.doubleToLongBits(this.field_72450_a);
		int i = (int) (j ^ j >>> 32);
		j = Double.doubleToLongBits(this.field_72448_b);
		i = 31 * i + (int) (j ^ j >>> 32);
		j = Double.doubleToLongBits(this.field_72449_c);
		return 31 * i + (int) (j ^ j >>> 32);
	}

	@Override
	public String toString() {
		return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
	}
}
