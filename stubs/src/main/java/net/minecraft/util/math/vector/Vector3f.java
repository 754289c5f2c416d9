// Stand-in for Minecraft 1.16.5: Vector3f (mutable float x/y/z vector).
package net.minecraft.util.math.vector;

import net.minecraft.util.math.MathHelper;

public final class Vector3f {
	public static final Vector3f field_229178_a_ = new Vector3f(-1.0F, 0.0F, 0.0F);
	public static final Vector3f field_229179_b_ = new Vector3f(1.0F, 0.0F, 0.0F);
	public static final Vector3f field_229180_c_ = new Vector3f(0.0F, -1.0F, 0.0F);
	public static final Vector3f field_229181_d_ = new Vector3f(0.0F, 1.0F, 0.0F);
	public static final Vector3f field_229182_e_ = new Vector3f(0.0F, 0.0F, -1.0F);
	public static final Vector3f field_229183_f_ = new Vector3f(0.0F, 0.0F, 1.0F);
	public static final Vector3f XP = field_229179_b_;

	private float x;
	private float y;
	private float z;

	public Vector3f() {
	}

	public Vector3f(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3f(Vector3d v) {
		this((float) v.field_72450_a, (float) v.field_72448_b, (float) v.field_72449_c);
	}

	public float func_195899_a() {
		return this.x;
	}

	public float func_195900_b() {
		return this.y;
	}

	public float func_195902_c() {
		return this.z;
	}

	public float getX() {
		return this.x;
	}

	public float getY() {
		return this.y;
	}

	public float getZ() {
		return this.z;
	}

	/** Forge: copy another vector's values */
	public void set(Vector3f other) {
		this.x = other.x;
		this.y = other.y;
		this.z = other.z;
	}

	/** Forge: set from an array */
	public void set(float[] values) {
		this.x = values[0];
		this.y = values[1];
		this.z = values[2];
	}

	/** Forge: setters */
	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setZ(float z) {
		this.z = z;
	}

	/** mul(scalar) */
	public void func_195898_a(float f) {
		this.x *= f;
		this.y *= f;
		this.z *= f;
	}

	/** mul(x, y, z) */
	public void func_229192_b_(float mx, float my, float mz) {
		this.x *= mx;
		this.y *= my;
		this.z *= mz;
	}

	/** clamp */
	public void func_195901_a(float min, float max) {
		this.x = MathHelper.func_76131_a(this.x, min, max);
		this.y = MathHelper.func_76131_a(this.y, min, max);
		this.z = MathHelper.func_76131_a(this.z, min, max);
	}

	/** set */
	public void func_195905_a(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/** add(x, y, z) */
	public void func_195904_b(float x, float y, float z) {
		this.x += x;
		this.y += y;
		this.z += z;
	}

	/** add(Vector3f) */
	public void func_229189_a_(Vector3f v) {
		this.x += v.x;
		this.y += v.y;
		this.z += v.z;
	}

	/** normalize: false when the vector is (almost) zero */
	public boolean func_229194_d_() {
		float f = this.x * this.x + this.y * this.y + this.z * this.z;
		if ((double) f < 1.0E-5D) return false;
		float f1 = MathHelper.func_226165_i_(f);
		this.x *= f1;
		this.y *= f1;
		this.z *= f1;
		return true;
	}

	/** transform(Matrix3f) */
	public void func_229188_a_(Matrix3f m) {
		float nx = m.field_226097_a_ * this.x + m.field_226098_b_ * this.y + m.field_226099_c_ * this.z;
		float ny = m.field_226100_d_ * this.x + m.field_226101_e_ * this.y + m.field_226102_f_ * this.z;
		float nz = m.field_226103_g_ * this.x + m.field_226104_h_ * this.y + m.field_226105_i_ * this.z;
		this.func_195905_a(nx, ny, nz);
	}

	/** transform(Quaternion) */
	public void func_214905_a(Quaternion q) {
		Quaternion r = new Quaternion(q);
		r.func_195890_a(new Quaternion(this.x, this.y, this.z, 0.0F));
		Quaternion c = new Quaternion(q);
		c.func_195892_e();
		r.func_195890_a(c);
		this.func_195905_a(r.func_195889_a(), r.func_195891_b(), r.func_195893_c());
	}

	/** rotation (radians) about this axis */
	public Quaternion func_229193_c_(float radians) {
		return new Quaternion(this, radians, false);
	}

	/** rotationDegrees about this axis */
	public Quaternion func_229187_a_(float degrees) {
		return new Quaternion(this, degrees, true);
	}

	/** copy */
	public Vector3f func_229195_e_() {
		return new Vector3f(this.x, this.y, this.z);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Vector3f)) return false;
		Vector3f v = (Vector3f) o;
		return Float.compare(v.x, this.x) == 0 && Float.compare(v.y, this.y) == 0 && Float.compare(v.z, this.z) == 0;
	}

	@Override
	public int hashCode() {
		int i = Float.floatToIntBits(this.x);
		i = 31 * i + Float.floatToIntBits(this.y);
		return 31 * i + Float.floatToIntBits(this.z);
	}

	@Override
	public String toString() {
		return "[" + this.x + ", " + this.y + ", " + this.z + "]";
	}
}
