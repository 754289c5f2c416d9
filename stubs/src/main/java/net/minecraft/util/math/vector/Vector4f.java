// Stand-in for Minecraft 1.16.5: Vector4f (mutable float x/y/z/w vector).
package net.minecraft.util.math.vector;

public class Vector4f {
	private float x;
	private float y;
	private float z;
	/**
	 * Minecraft's Vector4f has a w getter; this stub lacks one, so w after a transform can't be
	 * read.
	 */
	private float w;

	public Vector4f() {
	}

	public Vector4f(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	public Vector4f(Vector3f v) {
		this(v.func_195899_a(), v.func_195900_b(), v.func_195902_c(), 1.0F);
	}

	public float func_195910_a() {
		return this.x;
	}

	public float func_195913_b() {
		return this.y;
	}

	public float func_195914_c() {
		return this.z;
	}

	public void func_195911_a(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	/** transform(Matrix4f) */
	public void func_229372_a_(Matrix4f m) {
		float nx = m.field_226575_a_ * x + m.field_226576_b_ * y + m.field_226577_c_ * z + m.field_226578_d_ * w;
		float ny = m.field_226579_e_ * x + m.field_226580_f_ * y + m.field_226581_g_ * z + m.field_226582_h_ * w;
		float nz = m.field_226583_i_ * x + m.field_226584_j_ * y + m.field_226585_k_ * z + m.field_226586_l_ * w;
		float nw = m.field_226587_m_ * x + m.field_226588_n_ * y + m.field_226589_o_ * z + m.field_226590_p_ * w;
		this.func_195911_a(nx, ny, nz, nw);
	}
}
