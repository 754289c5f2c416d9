// Stand-in for Minecraft 1.16.5: LootSerializers (the names of condition/function types; their JSON form).
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;

import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.functions.ILootFunction;
import net.minecraft.util.ResourceLocation;

public class LootSerializers {
	private static final Map<LootConditionType, ResourceLocation> CONDITION_NAMES = new HashMap<>();
	private static final Map<LootFunctionType, ResourceLocation> FUNCTION_NAMES = new HashMap<>();
	private static final Gson GSON = new GsonBuilder().create();
	private static final JsonSerializationContext CONTEXT = new JsonSerializationContext() {
		public JsonElement serialize(Object src) {
			return GSON.toJsonTree(src);
		}

		public JsonElement serialize(Object src, java.lang.reflect.Type typeOfSrc) {
			return GSON.toJsonTree(src, typeOfSrc);
		}
	};

	static void nameCondition(LootConditionType type, ResourceLocation name) {
		CONDITION_NAMES.put(type, name);
	}

	static void nameFunction(LootFunctionType type, ResourceLocation name) {
		FUNCTION_NAMES.put(type, name);
	}

	/** registers a named condition type */
	public static LootConditionType registerCondition(String name, ILootSerializer<? extends ILootCondition> serializer) {
		LootConditionType type = new LootConditionType(serializer);
		// Condition names go only into this class's map, not into Registry as Minecraft's
		// condition types do, so conditionFromJson finds only types registered through here.
		nameCondition(type, new ResourceLocation(name));
		return type;
	}

	/** registers a named function type */
	public static LootFunctionType registerFunction(String name, ILootSerializer<? extends ILootFunction> serializer) {
		LootFunctionType type = new LootFunctionType(serializer);
		nameFunction(type, new ResourceLocation(name));
		net.minecraft.util.registry.Registry.func_218322_a(net.minecraft.util.registry.Registry.field_239694_aZ_, new ResourceLocation(name), type);
		return type;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static JsonObject conditionToJson(ILootCondition condition) {
		JsonObject json = new JsonObject();
		LootConditionType type = condition.func_230419_b_();
		json.addProperty("condition", String.valueOf(CONDITION_NAMES.get(type)));
		((ILootSerializer) type.func_237408_a_()).func_230424_a_(json, condition, CONTEXT);
		return json;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static JsonObject functionToJson(ILootFunction function) {
		JsonObject json = new JsonObject();
		LootFunctionType type = function.func_230425_b_();
		ResourceLocation name = FUNCTION_NAMES.get(type);
		if (name == null) {
			name = net.minecraft.util.registry.Registry.field_239694_aZ_.func_177774_c(type);
		}
		json.addProperty("function", String.valueOf(name));
		((ILootSerializer) type.func_237408_a_()).func_230424_a_(json, function, CONTEXT);
		return json;
	}

	/** reads one condition by its registered "condition" name */
	@SuppressWarnings("unchecked")
	public static ILootCondition conditionFromJson(JsonElement element) {
		JsonObject json = element.getAsJsonObject();
		ResourceLocation name = new ResourceLocation(json.get("condition").getAsString());
		for (Map.Entry<LootConditionType, ResourceLocation> e : CONDITION_NAMES.entrySet()) {
			if (e.getValue().equals(name)) {
				return ((ILootSerializer<? extends ILootCondition>) e.getKey().func_237408_a_()).func_230423_a_(json, DESERIALIZE_CONTEXT);
			}
		}
		throw new com.google.gson.JsonSyntaxException("Unknown loot condition '" + name + "'");
	}

	/** reads an array of conditions */
	public static ILootCondition[] conditionsFromJson(JsonArray array) {
		ILootCondition[] conditions = new ILootCondition[array.size()];
		for (int i = 0; i < array.size(); ++i) {
			conditions[i] = conditionFromJson(array.get(i));
		}
		return conditions;
	}

	static final com.google.gson.JsonDeserializationContext DESERIALIZE_CONTEXT = new com.google.gson.JsonDeserializationContext() {
		@SuppressWarnings("unchecked")
		public <T> T deserialize(JsonElement json, java.lang.reflect.Type typeOfT) {
			return (T) GSON.fromJson(json, typeOfT);
		}
	};

	/** reads one function by its registered "function" name */
	@SuppressWarnings("unchecked")
	public static ILootFunction functionFromJson(JsonElement element) {
		JsonObject json = element.getAsJsonObject();
		ResourceLocation name = new ResourceLocation(json.get("function").getAsString());
		LootFunctionType type = null;
		for (Map.Entry<LootFunctionType, ResourceLocation> e : FUNCTION_NAMES.entrySet()) {
			if (e.getValue().equals(name)) {
				type = e.getKey();
			}
		}
		if (type == null) {
			type = net.minecraft.util.registry.Registry.field_239694_aZ_.func_82594_a(name);
		}
		if (type == null) {
			throw new com.google.gson.JsonSyntaxException("Unknown loot function '" + name + "'");
		}
		return ((ILootSerializer<? extends ILootFunction>) type.func_237408_a_()).func_230423_a_(json, DESERIALIZE_CONTEXT);
	}

	public static ILootFunction[] functionsFromJson(JsonArray array) {
		ILootFunction[] functions = new ILootFunction[array.size()];
		for (int i = 0; i < array.size(); ++i) {
			functions[i] = functionFromJson(array.get(i));
		}
		return functions;
	}

	/** reads a number, {"min","max"} or {"type":"minecraft:binomial","n","p"} */
	public static IRandomRange rangeFromJson(JsonElement element) {
		if (element.isJsonPrimitive()) {
			return ConstantRange.func_215835_a(element.getAsInt());
		}
		JsonObject json = element.getAsJsonObject();
		// Any "type" not ending in binomial, an unknown one included, is read as min/max here,
		// where Minecraft looks the type up and throws on an unknown generator.
		if (json.has("type") && json.get("type").getAsString().endsWith("binomial")) {
			return BinomialRange.func_215838_a(json.get("n").getAsInt(), json.get("p").getAsFloat());
		}
		return floatRangeFromJson(json);
	}

	public static RandomValueRange floatRangeFromJson(JsonElement element) {
		if (element.isJsonPrimitive()) {
			return new RandomValueRange(element.getAsFloat());
		}
		JsonObject json = element.getAsJsonObject();
		return RandomValueRange.func_215837_a(json.get("min").getAsFloat(), json.get("max").getAsFloat());
	}

	public static ILootCondition[] conditionsOf(JsonObject json) {
		return json.has("conditions") ? conditionsFromJson(json.getAsJsonArray("conditions")) : new ILootCondition[0];
	}

	public static ILootFunction[] functionsOf(JsonObject json) {
		return json.has("functions") ? functionsFromJson(json.getAsJsonArray("functions")) : new ILootFunction[0];
	}

	public static JsonArray conditionsToJson(ILootCondition[] conditions) {
		JsonArray array = new JsonArray();
		for (ILootCondition c : conditions) {
			array.add(conditionToJson(c));
		}
		return array;
	}

	public static JsonArray functionsToJson(ILootFunction[] functions) {
		JsonArray array = new JsonArray();
		for (ILootFunction f : functions) {
			array.add(functionToJson(f));
		}
		return array;
	}

	private static JsonPrimitive number(float f) {
		// Whole values are written as integers here (2.0f gives 2), where Minecraft's range
		// serializer writes the float (2.0).
		return f == Math.rint(f) && !Float.isInfinite(f) ? new JsonPrimitive((int) f) : new JsonPrimitive(f);
	}

	public static JsonElement rangeToJson(IRandomRange range) {
		if (range instanceof ConstantRange) {
			return new JsonPrimitive(((ConstantRange) range).value());
		}
		if (range instanceof RandomValueRange) {
			RandomValueRange r = (RandomValueRange) range;
			if (r.func_186509_a() == r.func_186512_b()) {
				return number(r.func_186509_a());
			}
			JsonObject json = new JsonObject();
			json.add("min", number(r.func_186509_a()));
			json.add("max", number(r.func_186512_b()));
			return json;
		}
		if (range instanceof BinomialRange) {
			BinomialRange b = (BinomialRange) range;
			JsonObject json = new JsonObject();
			json.addProperty("type", "minecraft:binomial");
			json.addProperty("n", b.n());
			json.addProperty("p", b.p());
			return json;
		}
		return new JsonPrimitive(0);
	}

	/** the host's built-in condition and function types, named before any JSON is read (each class registers its type when it loads) */
	private static final String[] BUILT_IN = { "conditions.Alternative", "conditions.BlockStateProperty", "conditions.EntityHasProperty",
			"conditions.Inverted", "conditions.KilledByPlayer", "conditions.MatchTool", "conditions.RandomChance", "conditions.RandomChanceWithLooting", "conditions.SurvivesExplosion",
			"functions.ApplyBonus", "functions.ExplosionDecay", "functions.LimitCount", "functions.LootingEnchantBonus", "functions.SetCount",
			"functions.SetDamage", "functions.Smelt" };

	static {
		// Only the listed types are named, so a Minecraft condition left out, such as table_bonus,
		// throws JsonSyntaxException when read.
		for (String name : BUILT_IN) {
			try {
				Class.forName("net.minecraft.loot." + name, true, LootSerializers.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
