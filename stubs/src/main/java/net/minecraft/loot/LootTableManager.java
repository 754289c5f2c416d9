// Stand-in for Minecraft 1.16.5: LootTableManager (loot tables by id; validation and JSON of a table).
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;

import net.minecraft.util.ResourceLocation;

public class LootTableManager {
	/** The tables the stand-in knows (mod code may register generated ones). */
	public static final LootTableManager INSTANCE = new LootTableManager();
	private final Map<ResourceLocation, LootTable> registeredLootTables = new HashMap<>();

	/** getLootTableFromLocation (EMPTY when unknown) */
	public LootTable func_186521_a(ResourceLocation ressources) {
		LootTable table = this.registeredLootTables.get(ressources);
		return table == null ? LootTable.field_186464_a : table;
	}

	/** adds a table under an id */
	public void register(ResourceLocation id, LootTable table) {
		this.registeredLootTables.put(id, table);
	}

	/** getLootTableKeys */
	public Set<ResourceLocation> func_186374_a() {
		return this.registeredLootTables.keySet();
	}

	/** validateLootTable: the stand-in checks that the table exists */
	public static void func_227508_a_(ValidationTracker validator, ResourceLocation id, LootTable lootTable) {
		if (lootTable == null) {
			validator.func_227530_a_("Missing loot table " + id);
		}
	}

	/** toJson */
	public static JsonElement func_215301_a(LootTable lootTableIn) {
		return lootTableIn.toJson();
	}
}
