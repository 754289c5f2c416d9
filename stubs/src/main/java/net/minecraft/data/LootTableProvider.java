// Stand-in for Minecraft 1.16.5: LootTableProvider (runs table sets, validates, writes data/<ns>/loot_tables/<path>.json).
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Multimap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.datafixers.util.Pair;

import net.minecraft.loot.LootParameterSet;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.loot.LootTable;
import net.minecraft.loot.LootTableManager;
import net.minecraft.loot.ValidationTracker;
import net.minecraft.util.ResourceLocation;

public class LootTableProvider implements IDataProvider {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
	private final DataGenerator dataGenerator;

	public LootTableProvider(DataGenerator dataGeneratorIn) {
		this.dataGenerator = dataGeneratorIn;
	}

	@Override
	public void func_200398_a(DirectoryCache cache) throws IOException {
		Path path = this.dataGenerator.func_200391_b();
		Map<ResourceLocation, LootTable> map = new HashMap<>();
		for (Pair<Supplier<Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>, LootParameterSet> pair : this.getTables()) {
			LootParameterSet set = pair.getSecond();
			pair.getFirst().get().accept((id, builder) -> {
				if (map.put(id, builder.func_216039_a(set).func_216038_b()) != null) {
					throw new IllegalStateException("Duplicate loot table " + id);
				}
			});
		}
		ValidationTracker tracker = new ValidationTracker(LootParameterSets.field_216266_g, (id) -> null, map::get);
		this.validate(map, tracker);
		Multimap<String, String> problems = tracker.func_227527_a_();
		if (!problems.isEmpty()) {
			// Problems go into this message here; Minecraft logs each one and throws without them.
			throw new IllegalStateException("Failed to validate loot tables, see logs: " + problems);
		}
		for (Map.Entry<ResourceLocation, LootTable> entry : map.entrySet()) {
			ResourceLocation id = entry.getKey();
			Path out = path.resolve("data/" + id.func_110624_b() + "/loot_tables/" + id.func_110623_a() + ".json");
			IDataProvider.func_218426_a(GSON, cache, LootTableManager.func_215301_a(entry.getValue()), out);
		}
	}

	/** Forge: the table sets to run (none for vanilla in the stand-in) */
	protected List<Pair<Supplier<Consumer<BiConsumer<ResourceLocation, LootTable.Builder>>>, LootParameterSet>> getTables() {
		// No table sets here; Minecraft's provider returns the vanilla block, entity, chest,
		// fishing and other sets.
		return ImmutableList.of();
	}

	/** Forge: checks the tables */
	protected void validate(Map<ResourceLocation, LootTable> map, ValidationTracker validationtracker) {
		// Unlike Minecraft, built-in tables absent from the map are not reported.
		map.forEach((id, table) -> LootTableManager.func_227508_a_(validationtracker, id, table));
	}


	@Override
	public String func_200397_b() {
		return "LootTables";
	}
}
