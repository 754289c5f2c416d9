// Stand-in for Minecraft 1.16.5: Quaternion (rotation as x/y/z/w).
package net.minecraft.util.math.vector;

public final class Quaternion {
	public static final Quaternion field_227060_a_ = new Quaternion(0.0F, 0.0F, 0.0F, 1.0F);
	public static final Quaternion ONE = field_227060_a_;

	private float x;
	private float y;
	private float z;
	private float w;

	public Quaternion(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	public Quaternion(Vector3f axis, float angle, boolean degrees) {
		if (degrees) angle *= (float) Math.PI / 180F;
		float s = (float) Math.sin(angle / 2.0F);
		this.x = axis.func_195899_a() * s;
		this.y = axis.func_195900_b() * s;
		this.z = axis.func_195902_c() * s;
		this.w = (float) Math.cos(angle / 2.0F);
	}

	/** from Euler angles (x, then y, then z) */
	public Quaternion(float xAngle, float yAngle, float zAngle, boolean degrees) {
		if (degrees) {
			xAngle *= (float) Math.PI / 180F;
			yAngle *= (float) Math.PI / 180F;
			zAngle *= (float) Math.PI / 180F;
		}
		float sx = (float) Math.sin(0.5F * xAngle);
		float cx = (float) Math.cos(0.5F * xAngle);
		float sy = (float) Math.sin(0.5F * yAngle);
		float cy = (float) Math.cos(0.5F * yAngle);
		float sz = (float) Math.sin(0.5F * zAngle);
		float cz = (float) Math.cos(0.5F * zAngle);
		this.x = sx * cy * cz + cx * sy * sz;
		this.y = cx * sy * cz - sx * cy * sz;
		this.z = sx * sy * cz + cx * cy * sz;
		this.w = cx * cy * cz - sx * sy * sz;
	}

	public Quaternion(Quaternion q) {
		this(q.x, q.y, q.z, q.w);
	}

	public float func_195889_a() {
		return this.x;
	}

	public float func_195891_b() {
		return this.y;
	}

	public float func_195893_c() {
		return this.z;
	}

	public float func_195894_d() {
		return this.w;
	}

	/** multiply: this = this * q */
	public void func_195890_a(Quaternion q) {
		float nx = this.w * q.x + this.x * q.w + this.y * q.z - this.z * q.y;
		float ny = this.w * q.y - this.x * q.z + this.y * q.w + this.z * q.x;
		float nz = this.w * q.z + this.x * q.y - this.y * q.x + this.z * q.w;
		float nw = this.w * q.w - this.x * q.x - this.y * q.y - this.z * q.z;
		this.x = nx;
		this.y = ny;
		this.z = nz;
		this.w = nw;
	}

	/** conjugate */
	public void func_195892_e() {
		this.x = -this.x;
		this.y = -this.y;
		this.z = -this.z;
	}

	/** set */
	public void func_227066_a_(float x, float y, float z, float w) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	/** copy */
	public Quaternion func_227068_g_() {
		return new Quaternion(this);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Quaternion)) return false;
		Quaternion q = (Quaternion) o;
		return Float.compare(q.x, x) == 0 && Float.compare(q.y, y) == 0 && Float.compare(q.z, z) == 0 && Float.compare(q.w, w) == 0;
	}

	@Override
	public int hashCode() {
		int i = Float.floatToIntBits(x);
		i = 31 * i + Float.floatToIntBits(y);
		i = 31 * i + Float.floatToIntBits(z);
		return 31 * i + Float.floatToIntBits(w);
	}

	@Override
	public String toString() {
		return "Quaternion[" + w + " + " + x + "i + " + y + "j + " + z + "k]";
	}
}
