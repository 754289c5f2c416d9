// Stand-in for Minecraft 1.16.5: Matrix4f (4x4 float matrix, row-major fields).
package net.minecraft.util.math.vector;

/**
 * Unlike Minecraft's Matrix4f, this stub overrides neither equals nor hashCode, so matrices with
 * equal entries are unequal unless they are the same object.
 */
public final class Matrix4f {
	public float field_226575_a_;
	public float field_226576_b_;
	public float field_226577_c_;
	public float field_226578_d_;
	public float field_226579_e_;
	public float field_226580_f_;
	public float field_226581_g_;
	public float field_226582_h_;
	public float field_226583_i_;
	public float field_226584_j_;
	public float field_226585_k_;
	public float field_226586_l_;
	public float field_226587_m_;
	public float field_226588_n_;
	public float field_226589_o_;
	public float field_226590_p_;

	public Matrix4f() {
	}

	public Matrix4f(Matrix4f m) {
		func_226595_a_(m);
	}

	public Matrix4f(Quaternion q) {
		Matrix3f r = new Matrix3f(q);
		field_226575_a_ = r.field_226097_a_;
		field_226576_b_ = r.field_226098_b_;
		field_226577_c_ = r.field_226099_c_;
		field_226579_e_ = r.field_226100_d_;
		field_226580_f_ = r.field_226101_e_;
		field_226581_g_ = r.field_226102_f_;
		field_226583_i_ = r.field_226103_g_;
		field_226584_j_ = r.field_226104_h_;
		field_226585_k_ = r.field_226105_i_;
		field_226590_p_ = 1.0F;
	}

	public Matrix4f(float[] values) {
		put(values);
	}

	private float[] get() {
		return new float[] { field_226575_a_, field_226576_b_, field_226577_c_, field_226578_d_, field_226579_e_, field_226580_f_, field_226581_g_, field_226582_h_,
				field_226583_i_, field_226584_j_, field_226585_k_, field_226586_l_, field_226587_m_, field_226588_n_, field_226589_o_, field_226590_p_ };
	}

	private void put(float[] a) {
		field_226575_a_ = a[0];
		field_226576_b_ = a[1];
		field_226577_c_ = a[2];
		field_226578_d_ = a[3];
		field_226579_e_ = a[4];
		field_226580_f_ = a[5];
		field_226581_g_ = a[6];
		field_226582_h_ = a[7];
		field_226583_i_ = a[8];
		field_226584_j_ = a[9];
		field_226585_k_ = a[10];
		field_226586_l_ = a[11];
		field_226587_m_ = a[12];
		field_226588_n_ = a[13];
		field_226589_o_ = a[14];
		field_226590_p_ = a[15];
	}

	/** set from another */
	public void func_226595_a_(Matrix4f m) {
		put(m.get());
	}

	/** setIdentity */
	public void func_226591_a_() {
		put(new float[] { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 });
	}

	/** mul(Matrix4f): this = this * m */
	public void func_226595_b_(Matrix4f m) {
		float[] a = get(), b = m.get(), r = new float[16];
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				float s = 0;
				for (int k = 0; k < 4; k++) s += a[i * 4 + k] * b[k * 4 + j];
				r[i * 4 + j] = s;
			}
		}
		put(r);
	}

	/** mul(Quaternion) */
	public void func_226596_a_(Quaternion q) {
		func_226595_b_(new Matrix4f(q));
	}

	/** makeScale */
	public static Matrix4f func_226593_a_(float x, float y, float z) {
		Matrix4f m = new Matrix4f();
		m.field_226575_a_ = x;
		m.field_226580_f_ = y;
		m.field_226585_k_ = z;
		m.field_226590_p_ = 1.0F;
		return m;
	}

	/** makeTranslate */
	public static Matrix4f func_226599_b_(float x, float y, float z) {
		Matrix4f m = new Matrix4f();
		m.func_226591_a_();
		m.field_226578_d_ = x;
		m.field_226582_h_ = y;
		m.field_226586_l_ = z;
		return m;
	}
}
