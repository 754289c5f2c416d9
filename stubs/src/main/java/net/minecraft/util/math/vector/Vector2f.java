// Stand-in for Minecraft 1.16.5: Vector2f (float x/y pair, e.g. pitch and yaw).
package net.minecraft.util.math.vector;

public class Vector2f {
	public static final Vector2f field_189974_a = new Vector2f(0.0F, 0.0F);
	public static final Vector2f field_189975_b = new Vector2f(1.0F, 1.0F);
	public static final Vector2f field_189976_c = new Vector2f(1.0F, 0.0F);
	public static final Vector2f field_189977_d = new Vector2f(-1.0F, 0.0F);
	public static final Vector2f field_189978_e = new Vector2f(0.0F, 1.0F);
	public static final Vector2f field_189979_f = new Vector2f(0.0F, -1.0F);
	public static final Vector2f field_189980_g = new Vector2f(Float.MAX_VALUE, Float.MAX_VALUE);
	public static final Vector2f field_189981_h = new Vector2f(Float.MIN_VALUE, Float.MIN_VALUE);

	public final float field_189982_i;
	public final float field_189983_j;

	public Vector2f(float x, float y) {
		this.field_189982_i = x;
		this.field_189983_j = y;
	}

	public boolean func_201069_c(Vector2f other) {
		return this.field_189982_i == other.field_189982_i && this.field_189983_j == other.field_189983_j;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vector2f && func_201069_c((Vector2f) o);
	}

	@Override
	public int hashCode() {
		return 31 * Float.floatToIntBits(this.field_189982_i) + Float.floatToIntBits(this.field_189983_j);
	}
}
