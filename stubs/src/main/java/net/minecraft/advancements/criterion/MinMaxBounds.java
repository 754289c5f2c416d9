// Stand-in for Minecraft 1.16.5: MinMaxBounds (optional min and max of a number, as JSON or "a..b").
package net.minecraft.advancements.criterion;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public abstract class MinMaxBounds<T extends Number> {
	protected final T field_211349_a;
	protected final T field_211350_b;

	protected MinMaxBounds(@Nullable T min, @Nullable T max) {
		this.field_211349_a = min;
		this.field_211350_b = max;
	}

	/** getMin */
	@Nullable
	public T func_196973_a() {
		return this.field_211349_a;
	}

	/** getMax */
	@Nullable
	public T func_196977_b() {
		return this.field_211350_b;
	}

	/** isUnbounded */
	public boolean func_211335_c() {
		return this.field_211349_a == null && this.field_211350_b == null;
	}

	/** serialize */
	public JsonElement func_200321_c() {
		if (this.func_211335_c()) {
			return JsonNull.INSTANCE;
		}
		if (this.field_211349_a != null && this.field_211349_a.equals(this.field_211350_b)) {
			return new JsonPrimitive(this.field_211349_a);
		}
		JsonObject json = new JsonObject();
		if (this.field_211349_a != null) {
			json.addProperty("min", this.field_211349_a);
		}
		if (this.field_211350_b != null) {
			json.addProperty("max", this.field_211350_b);
		}
		return json;
	}

	public static class IntBound extends MinMaxBounds<Integer> {
		/** UNBOUNDED */
		public static final MinMaxBounds.IntBound field_211347_e = new MinMaxBounds.IntBound(null, null);

		public IntBound(@Nullable Integer min, @Nullable Integer max) {
			super(min, max);
		}

		/** exactly */
		public static MinMaxBounds.IntBound func_211345_a(int value) {
			return new MinMaxBounds.IntBound(value, value);
		}

		/** atLeast */
		public static MinMaxBounds.IntBound func_211340_b(int value) {
			return new MinMaxBounds.IntBound(value, null);
		}

		/** between */
		public static MinMaxBounds.IntBound func_211342_a(int min, int max) {
			return new MinMaxBounds.IntBound(min, max);
		}

		/** test */
		public boolean func_211339_d(int value) {
			return (this.field_211349_a == null || this.field_211349_a <= value) && (this.field_211350_b == null || this.field_211350_b >= value);
		}

		/** fromJson */
		public static MinMaxBounds.IntBound func_211344_a(@Nullable JsonElement element) {
			if (element == null || element.isJsonNull()) {
				return field_211347_e;
			}
			// Any JSON primitive is read with getAsInt, so a numeric string such as "3" becomes
			// exactly 3 here. The game takes only a JSON number at this point and reads anything
			// else as an object with "min" and "max".
			if (element.isJsonPrimitive()) {
				int v = element.getAsInt();
				return new MinMaxBounds.IntBound(v, v);
			}
			JsonObject json = element.getAsJsonObject();
			return new MinMaxBounds.IntBound(json.has("min") ? json.get("min").getAsInt() : null, json.has("max") ? json.get("max").getAsInt() : null);
		}
	}

	public static class FloatBound extends MinMaxBounds<Float> {
		/** UNBOUNDED */
		public static final MinMaxBounds.FloatBound field_211359_e = new MinMaxBounds.FloatBound(null, null);

		public FloatBound(@Nullable Float min, @Nullable Float max) {
			super(min, max);
		}

		/** test */
		public boolean func_211354_a(float value) {
			return (this.field_211349_a == null || this.field_211349_a <= value) && (this.field_211350_b == null || this.field_211350_b >= value);
		}

		/** atMost */
		public static MinMaxBounds.FloatBound func_211355_b(float value) {
			return new MinMaxBounds.FloatBound(null, value);
		}
	}
}
