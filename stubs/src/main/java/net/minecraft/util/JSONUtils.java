// Stand-in for Minecraft 1.16.5: JSONUtils (typed reads of JSON members with clear errors).
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

public class JSONUtils {
	/** isString */
	public static boolean func_151205_a(JsonObject json, String member) {
		return json.has(member) && json.get(member).isJsonPrimitive() && json.getAsJsonPrimitive(member).isString();
	}

	/** hasField */
	public static boolean func_151204_g(JsonObject json, String member) {
		return json != null && json.get(member) != null;
	}

	/** getString(JsonElement) */
	public static String func_151206_a(JsonElement json, String member) {
		if (json.isJsonPrimitive()) return json.getAsString();
		throw new JsonSyntaxException("Expected " + member + " to be a string, was " + json);
	}

	/** getString(JsonObject) */
	public static String func_151200_h(JsonObject json, String member) {
		if (json.has(member)) return func_151206_a(json.get(member), member);
		throw new JsonSyntaxException("Missing " + member + ", expected to find a string");
	}

	/** getString with fallback */
	public static String func_151219_a(JsonObject json, String member, String fallback) {
		return json.has(member) ? func_151206_a(json.get(member), member) : fallback;
	}

	/** getBoolean(JsonElement) */
	public static boolean func_151216_b(JsonElement json, String member) {
		if (json.isJsonPrimitive()) return json.getAsBoolean();
		throw new JsonSyntaxException("Expected " + member + " to be a Boolean, was " + json);
	}

	/** getBoolean(JsonObject) */
	public static boolean func_151212_i(JsonObject json, String member) {
		if (json.has(member)) return func_151216_b(json.get(member), member);
		throw new JsonSyntaxException("Missing " + member + ", expected to find a Boolean");
	}

	/** getBoolean with fallback */
	public static boolean func_151209_a(JsonObject json, String member, boolean fallback) {
		return json.has(member) ? func_151216_b(json.get(member), member) : fallback;
	}

	/** getFloat(JsonElement) */
	public static float func_151220_d(JsonElement json, String member) {
		if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) return json.getAsFloat();
		throw new JsonSyntaxException("Expected " + member + " to be a Float, was " + json);
	}

	/** getFloat(JsonObject) */
	public static float func_151217_k(JsonObject json, String member) {
		if (json.has(member)) return func_151220_d(json.get(member), member);
		throw new JsonSyntaxException("Missing " + member + ", expected to find a Float");
	}

	/** getFloat with fallback */
	public static float func_151221_a(JsonObject json, String member, float fallback) {
		return json.has(member) ? func_151220_d(json.get(member), member) : fallback;
	}

	/** getInt(JsonElement) */
	public static int func_151215_f(JsonElement json, String member) {
		if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isNumber()) return json.getAsInt();
		throw new JsonSyntaxException("Expected " + member + " to be a Int, was " + json);
	}

	/** getInt(JsonObject) */
	public static int func_151203_m(JsonObject json, String member) {
		if (json.has(member)) return func_151215_f(json.get(member), member);
		throw new JsonSyntaxException("Missing " + member + ", expected to find a Int");
	}

	/** getInt with fallback */
	public static int func_151208_a(JsonObject json, String member, int fallback) {
		return json.has(member) ? func_151215_f(json.get(member), member) : fallback;
	}

	/** getJsonObject(JsonElement) */
	public static JsonObject func_151210_l(JsonElement json, String member) {
		if (json.isJsonObject()) return json.getAsJsonObject();
		throw new JsonSyntaxException("Expected " + member + " to be a JsonObject, was " + json);
	}

	/** getJsonObject(JsonObject) */
	public static JsonObject func_152754_s(JsonObject json, String member) {
		if (json.has(member)) return func_151210_l(json.get(member), member);
		throw new JsonSyntaxException("Missing " + member + ", expected to find a JsonObject");
	}

	/** getJsonObject with fallback */
	public static JsonObject func_151218_a(JsonObject json, String member, JsonObject fallback) {
		return json.has(member) ? func_151210_l(json.get(member), member) : fallback;
	}

	/** getJsonArray(JsonElement) */
	public static JsonArray func_151207_m(JsonElement json, String member) {
		if (json.isJsonArray()) return json.getAsJsonArray();
		throw new JsonSyntaxException("Expected " + member + " to be a JsonArray, was " + json);
	}

	/** getJsonArray(JsonObject) */
	public static JsonArray func_151214_t(JsonObject json, String member) {
		if (json.has(member)) return func_151207_m(json.get(member), member);
		throw new JsonSyntaxException("Missing " + member + ", expected to find a JsonArray");
	}

	/** getJsonArray with fallback */
	public static JsonArray func_151213_a(JsonObject json, String member, JsonArray fallback) {
		return json.has(member) ? func_151207_m(json.get(member), member) : fallback;
	}

	/** fromJson(String) */
	public static JsonObject func_212743_a(String json) {
		return new JsonParser().parse(json).getAsJsonObject();
	}
}
