// Stand-in for Minecraft 1.16.5: Matrix3f (3x3 float matrix, row-major fields).
package net.minecraft.util.math.vector;

/**
 * Unlike Minecraft's Matrix3f, this stub overrides neither equals nor hashCode, so two matrices
 * with the same nine values are unequal unless they are the same object.
 */
public final class Matrix3f {
	public float field_226097_a_;
	public float field_226098_b_;
	public float field_226099_c_;
	public float field_226100_d_;
	public float field_226101_e_;
	public float field_226102_f_;
	public float field_226103_g_;
	public float field_226104_h_;
	public float field_226105_i_;

	public Matrix3f() {
	}

	public Matrix3f(Quaternion q) {
		float x = q.func_195889_a(), y = q.func_195891_b(), z = q.func_195893_c(), w = q.func_195894_d();
		float xx = 2.0F * x * x, yy = 2.0F * y * y, zz = 2.0F * z * z;
		field_226097_a_ = 1.0F - yy - zz;
		field_226101_e_ = 1.0F - zz - xx;
		field_226105_i_ = 1.0F - xx - yy;
		float xy = x * y, yz = y * z, zx = z * x, xw = x * w, yw = y * w, zw = z * w;
		field_226100_d_ = 2.0F * (xy + zw);
		field_226098_b_ = 2.0F * (xy - zw);
		field_226103_g_ = 2.0F * (zx - yw);
		field_226099_c_ = 2.0F * (zx + yw);
		field_226104_h_ = 2.0F * (yz + xw);
		field_226102_f_ = 2.0F * (yz - xw);
	}

	public Matrix3f(Matrix4f m) {
		field_226097_a_ = m.field_226575_a_;
		field_226098_b_ = m.field_226576_b_;
		field_226099_c_ = m.field_226577_c_;
		field_226100_d_ = m.field_226579_e_;
		field_226101_e_ = m.field_226580_f_;
		field_226102_f_ = m.field_226581_g_;
		field_226103_g_ = m.field_226583_i_;
		field_226104_h_ = m.field_226584_j_;
		field_226105_i_ = m.field_226585_k_;
	}

	public Matrix3f(Matrix3f m) {
		func_226114_a_(m);
	}

	private float[] get() {
		return new float[] { field_226097_a_, field_226098_b_, field_226099_c_, field_226100_d_, field_226101_e_, field_226102_f_, field_226103_g_, field_226104_h_, field_226105_i_ };
	}

	private void put(float[] a) {
		field_226097_a_ = a[0];
		field_226098_b_ = a[1];
		field_226099_c_ = a[2];
		field_226100_d_ = a[3];
		field_226101_e_ = a[4];
		field_226102_f_ = a[5];
		field_226103_g_ = a[6];
		field_226104_h_ = a[7];
		field_226105_i_ = a[8];
	}

	/** set from another */
	public void func_226114_a_(Matrix3f m) {
		put(m.get());
	}

	/** setIdentity */
	public void func_226119_c_() {
		put(new float[] { 1, 0, 0, 0, 1, 0, 0, 0, 1 });
	}

	/** mul(Matrix3f): this = this * m */
	public void func_226118_b_(Matrix3f m) {
		float[] a = get(), b = m.get(), r = new float[9];
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				float s = 0;
				for (int k = 0; k < 3; k++) s += a[i * 3 + k] * b[k * 3 + j];
				r[i * 3 + j] = s;
			}
		}
		put(r);
	}

	/** mul(Quaternion) */
	public void func_226115_a_(Quaternion q) {
		func_226118_b_(new Matrix3f(q));
	}

	/** mul(scalar) */
	public void func_226111_a_(float f) {
		float[] a = get();
		for (int i = 0; i < 9; i++) a[i] *= f;
		put(a);
	}

	/** scale(x, y, z) */
	public static Matrix3f func_226117_b_(float x, float y, float z) {
		Matrix3f m = new Matrix3f();
		m.field_226097_a_ = x;
		m.field_226101_e_ = y;
		m.field_226105_i_ = z;
		return m;
	}
}
