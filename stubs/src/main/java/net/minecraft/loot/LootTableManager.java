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

	/** reads a table from its JSON (type, pools with rolls/entries/conditions/functions, functions) */
	public static LootTable fromJson(com.google.gson.JsonObject json) {
		LootTable.Builder builder = LootTable.func_216119_b();
		if (json.has("type")) {
			LootParameterSet set = LootParameterSets.func_216262_a(new ResourceLocation(json.get("type").getAsString()));
			if (set != null) {
				builder.func_216039_a(set);
			}
		}
		if (json.has("pools")) {
			for (JsonElement p : json.getAsJsonArray("pools")) {
				com.google.gson.JsonObject pool = p.getAsJsonObject();
				LootPool.Builder pb = LootPool.func_216096_a().func_216046_a(LootSerializers.rangeFromJson(pool.get("rolls")));
				if (pool.has("bonus_rolls")) {
					pb.func_216042_a(LootSerializers.floatRangeFromJson(pool.get("bonus_rolls")));
				}
				if (pool.has("name")) {
					pb.name(pool.get("name").getAsString());
				}
				for (JsonElement e : pool.getAsJsonArray("entries")) {
					pb.addEntry(entryFromJson(e.getAsJsonObject()));
				}
				for (net.minecraft.loot.conditions.ILootCondition c : LootSerializers.conditionsOf(pool)) {
					pb.func_212840_b_(() -> c);
				}
				for (net.minecraft.loot.functions.ILootFunction f : LootSerializers.functionsOf(pool)) {
					pb.func_212841_b_(() -> f);
				}
				builder.func_216040_a(pb);
			}
		}
		for (net.minecraft.loot.functions.ILootFunction f : LootSerializers.functionsOf(json)) {
			builder.func_212841_b_(() -> f);
		}
		return builder.func_216038_b();
	}

	static LootEntry entryFromJson(com.google.gson.JsonObject json) {
		String type = json.get("type").getAsString();
		if (type.endsWith("alternatives")) {
			com.google.gson.JsonArray children = json.getAsJsonArray("children");
			LootEntry[] entries = new LootEntry[children.size()];
			for (int i = 0; i < entries.length; ++i) {
				entries[i] = entryFromJson(children.get(i).getAsJsonObject());
			}
			return new AlternativesLootEntry(entries, LootSerializers.conditionsOf(json));
		}
		StandaloneLootEntry.Builder<?> b;
		if (type.endsWith("loot_table")) {
			b = TableLootEntry.func_216171_a(new ResourceLocation(json.get("name").getAsString()));
		} else if (type.endsWith("empty")) {
			b = EmptyLootEntry.func_216167_a();
		} else {
			net.minecraft.item.Item item = net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.get("name").getAsString()));
			b = ItemLootEntry.func_216168_a(item);
		}
		if (json.has("weight")) {
			b.func_216086_a(json.get("weight").getAsInt());
		}
		if (json.has("quality")) {
			b.func_216085_b(json.get("quality").getAsInt());
		}
		for (net.minecraft.loot.conditions.ILootCondition c : LootSerializers.conditionsOf(json)) {
			b.func_212840_b_(() -> c);
		}
		for (net.minecraft.loot.functions.ILootFunction f : LootSerializers.functionsOf(json)) {
			b.func_212841_b_(() -> f);
		}
		return b.func_216081_b();
	}

	/** replaces the known tables with the ones read from JSON (data/<ns>/loot_tables/<path>.json by id) */
	public void loadAll(Map<ResourceLocation, com.google.gson.JsonObject> jsons) {
		this.registeredLootTables.clear();
		for (Map.Entry<ResourceLocation, com.google.gson.JsonObject> entry : jsons.entrySet()) {
			this.registeredLootTables.put(entry.getKey(), fromJson(entry.getValue()));
		}
	}

	/** getLootTableKeys */
	public Set<ResourceLocation> func_186374_a() {
		return this.registeredLootTables.keySet();
	}

	/** validateLootTable: the stand-in checks that the table exists */
	public static void func_227508_a_(ValidationTracker validator, ResourceLocation id, LootTable lootTable) {
		// Minecraft validates the table's pools, entries, conditions and functions against its
		// parameter set, while this stub only reports a null table.
		if (lootTable == null) {
			validator.func_227530_a_("Missing loot table " + id);
		}
	}

	/** toJson */
	public static JsonElement func_215301_a(LootTable lootTableIn) {
		return lootTableIn.toJson();
	}
}
