// Stand-in for Minecraft 1.16.5: JSONUtils (typed reads of JSON members with clear errors).
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JSONUtils {

	/** getString(JsonElement) */
	public static String func_151206_a(JsonElement json, String member) {
		if (json.isJsonPrimitive()) return json.getAsString();
		// This message, like the other "Expected" messages here, embeds the element's full JSON
		// text; Minecraft names only its kind, such as "an array" or "a number".
		throw new JsonSyntaxException("Expected " + member + " to be a string, was " + json);
	}

	/** getString(JsonObject) */
	public static String func_151200_h(JsonObject json, String member) {
		if (json.has(member)) return func_151206_a(json.get(member), member);
		throw new JsonSyntaxException("Missing " + member + ", expected to find a string");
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
}
