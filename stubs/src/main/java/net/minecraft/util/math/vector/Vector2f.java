// Stand-in for Minecraft 1.16.5: Vector2f (float x/y pair, e.g. pitch and yaw).
package net.minecraft.util.math.vector;

public class Vector2f {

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
