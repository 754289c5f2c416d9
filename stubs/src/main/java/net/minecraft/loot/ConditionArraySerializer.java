// Stand-in for Minecraft 1.16.5: ConditionArraySerializer (writes loot conditions of criteria to JSON).
package net.minecraft.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import net.minecraft.loot.conditions.ILootCondition;

public class ConditionArraySerializer {
	/** DEFAULT */
	public static final ConditionArraySerializer field_235679_a_ = new ConditionArraySerializer();

	/** serializeConditions */
	public JsonElement func_235681_a_(ILootCondition[] conditions) {
		JsonArray array = new JsonArray();
		for (ILootCondition condition : conditions) {
			array.add(LootSerializers.conditionToJson(condition));
		}
		return array;
	}
}
