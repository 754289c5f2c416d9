// Stand-in for Minecraft 1.16.5: IntClamper (an optional min and max for a count).
package net.minecraft.loot;

import java.util.function.IntUnaryOperator;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

public class IntClamper implements IntUnaryOperator {
	@Nullable
	private final Integer min;
	@Nullable
	private final Integer max;

	private IntClamper(@Nullable Integer min, @Nullable Integer max) {
		this.min = min;
		this.max = max;
	}

	/** clamp */
	public static IntClamper func_215843_a(int min, int max) {
		return new IntClamper(min, max);
	}

	/** atLeast */
	public static IntClamper func_215848_a(int min) {
		return new IntClamper(min, null);
	}

	/** atMost */
	public static IntClamper func_215851_b(int max) {
		return new IntClamper(null, max);
	}

	@Override
	public int applyAsInt(int value) {
		int v = value;
		// If min is above max, this gives max (min 5, max 3, value 1 gives 3), unlike Minecraft's
		// clamp, which gives min (5).
		if (this.min != null) {
			v = Math.max(this.min, v);
		}
		if (this.max != null) {
			v = Math.min(this.max, v);
		}
		return v;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		if (this.min != null) {
			json.addProperty("min", this.min);
		}
		if (this.max != null) {
			json.addProperty("max", this.max);
		}
		return json;
	}

	/** reads {"min", "max"} (either may be absent) */
	public static IntClamper fromJson(JsonObject json) {
		return new IntClamper(json.has("min") ? json.get("min").getAsInt() : null, json.has("max") ? json.get("max").getAsInt() : null);
	}
}
