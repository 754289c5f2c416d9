// Stand-in for Minecraft Forge 1.16.5: GlobalLootModifierSerializer, registry entry that reads/writes one kind of loot modifier as JSON.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.loot.LootSerializers;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class GlobalLootModifierSerializer<T extends IGlobalLootModifier> extends ForgeRegistryEntry<GlobalLootModifierSerializer<?>> {
	public abstract T read(ResourceLocation location, JsonObject object, ILootCondition[] ailootcondition);

	public abstract JsonObject write(T instance);

	/** A JSON object holding the "conditions" array (each condition in its loot-table JSON form). */
	public JsonObject makeConditions(ILootCondition[] conditions) {
		JsonObject json = new JsonObject();
		json.add("conditions", conditions == null ? new JsonArray() : LootSerializers.conditionsToJson(conditions));
		return json;
	}
}
