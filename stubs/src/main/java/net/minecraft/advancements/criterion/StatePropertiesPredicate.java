// Stand-in for Minecraft 1.16.5: StatePropertiesPredicate (required property values of a block state).
package net.minecraft.advancements.criterion;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import net.minecraft.block.BlockState;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.StateHolder;

public class StatePropertiesPredicate {
	/** EMPTY */
	public static final StatePropertiesPredicate field_227178_a_ = new StatePropertiesPredicate(new LinkedHashMap<>());
	private final Map<String, String> matchers;

	private StatePropertiesPredicate(Map<String, String> matchers) {
		this.matchers = matchers;
	}

	/** matches (state holder) */
	public <S extends StateHolder<?, S>> boolean func_227182_a_(StateContainer<?, S> container, S state) {
		for (Map.Entry<String, String> entry : this.matchers.entrySet()) {
			Property<?> property = container.func_185920_a(entry.getKey());
			if (property == null || !matchValue(state, property, entry.getValue())) {
				return false;
			}
		}
		return true;
	}

	private static <T extends Comparable<T>> boolean matchValue(StateHolder<?, ?> state, Property<T> property, String value) {
		T actual = state.func_177229_b(property);
		return property.func_177702_a(actual).equals(value);
	}

	/** matches(BlockState) */
	public boolean func_227181_a_(BlockState state) {
		return this.func_227182_a_(state.func_177230_c().func_176194_O(), state);
	}

	/** deserializeProperties */
	public static StatePropertiesPredicate func_227186_a_(JsonElement element) {
		if (element == null || element.isJsonNull()) {
			return field_227178_a_;
		}
		Map<String, String> map = new LinkedHashMap<>();
		for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
			// Each value is read as a string, so a range object with "min" and "max" throws here,
			// where the game accepts it as a range matcher.
			map.put(entry.getKey(), entry.getValue().getAsString());
		}
		return new StatePropertiesPredicate(map);
	}

	/** toJsonElement */
	public JsonElement func_227180_a_() {
		if (this == field_227178_a_) {
			return JsonNull.INSTANCE;
		}
		JsonObject json = new JsonObject();
		for (Map.Entry<String, String> entry : this.matchers.entrySet()) {
			json.addProperty(entry.getKey(), entry.getValue());
		}
		return json;
	}

	public static class Builder {
		private final Map<String, String> matchers = new LinkedHashMap<>();

		/** newBuilder */
		public static StatePropertiesPredicate.Builder func_227191_a_() {
			return new StatePropertiesPredicate.Builder();
		}

		/** withStringProp */
		public StatePropertiesPredicate.Builder func_227194_a_(Property<?> property, String value) {
			this.matchers.put(property.func_177701_a(), value);
			return this;
		}

		/** withIntProp */
		public StatePropertiesPredicate.Builder func_227192_a_(Property<Integer> property, int value) {
			return this.func_227194_a_(property, Integer.toString(value));
		}

		/** withBoolProp */
		public StatePropertiesPredicate.Builder func_227195_a_(Property<Boolean> property, boolean value) {
			return this.func_227194_a_(property, Boolean.toString(value));
		}

		/** withStringProp (serializable enum) */
		public <T extends Comparable<T> & net.minecraft.util.IStringSerializable> StatePropertiesPredicate.Builder func_227193_a_(Property<T> property, T value) {
			return this.func_227194_a_(property, value.func_176610_l());
		}

		/** build */
		public StatePropertiesPredicate func_227196_b_() {
			return new StatePropertiesPredicate(this.matchers);
		}
	}
}
